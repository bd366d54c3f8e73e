/*
 * Receives the result of the logout started by MiSdkAdapter.logout and reports it to the callBack
 * passed to that call, not to the adapter's stored callBack. The code and account are not read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class MiLogoutListener implements OnLoginProcessListener {

	MiSdkAdapter adapter;
	CommonSdkCallBack callBack;

	public MiLogoutListener(MiSdkAdapter miSdkAdapter, CommonSdkCallBack callBack) {
		this.adapter = miSdkAdapter;
		this.callBack=callBack;
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo account) {
		// Always reports status 0 on the callBack captured when logout was called.
		this.callBack.onFinish("注销成功", 0);
	}	

}
