/*
 * Only on result 0 from a Yaowan account switch, stores the new uid in the static field and sends
 * two callbacks. The first is login success through LoginHelper, and the second is a
 * switch-success message with status 0.
 */
package cn.draritro.commonsdk.channel;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LoginHelper;

/**
 * 遥玩切换用户回调
 * @see YWCallBackListener.OnSwitchAccountListener
 */
class YaowanSwitchAccountListener extends YWCallBackListener.OnSwitchAccountListener {

	final YaowanSdk adapter;
	
	YaowanSwitchAccountListener(YaowanSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSwitchAccount(int resultCode) {
		switch (resultCode) {
		case 0:
			//切换帐号 同时返回切换成功  登陆成功回调
			YaowanSdk.uid = YWPlatform.getInstance().ywGetUid() + "";
			LoginHelper.onLoginSuccess(adapter.activity, YaowanSdk.uid,"", adapter.callback) ;
			adapter.callback.onFinish("切换账号成功", 0);
			break;
		}	
	}
	
}
