/*
 * Listens for the account-change broadcast that HuaweiSdk.init registers it for, and forwards a
 * switch to HuaweiSdk's account-switch callback.
 */
package cn.draritro.commonsdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gamebox.buoy.sdk.util.DebugConfig;

class LoginChangeReceiver extends BroadcastReceiver {
	final HuaweiSdk owner;

	LoginChangeReceiver(HuaweiSdk huaweiSdk) {
		this.owner = huaweiSdk;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int value = -1;

		String action = intent.getAction();
		Logger.logWithTag(HuaweiSdk.logTag, "onReceive action=" + action);
		// 接收帐号变化的广播接收Intent
		if ("com.huawei.gamebox.changeUserLogin".equals(action)) {
			Bundle data = intent
					.getBundleExtra("gamebox_extra_data");
			if (data == null) {
				return;
			}

			value = data.getInt("gamebox_changeUserLogin", -1);
			DebugConfig.d(HuaweiSdk.logTag, "onReceive value=" + value);

			// Only the value 1, with a callback set, reports the switch; a missing extra reads as
			// -1 and does nothing.
			if (1 == value && owner.accountSwitchCallBack != null) {
				owner.accountSwitchCallBack.onFinish("切换成功", 0);
			}
		}
	}
}
