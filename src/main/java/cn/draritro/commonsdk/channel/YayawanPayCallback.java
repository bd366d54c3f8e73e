/*
 * Maps Yayawan payment results onto YayawanSdk. Cancel and error both go to onPayFailed, and
 * success goes to onPaySuccess. The error code, user and order are not passed on.
 */
package cn.draritro.commonsdk.channel;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

class YayawanPayCallback implements YayaWanPaymentCallback {

	final YayawanSdk sdk;
	
	YayawanPayCallback(YayawanSdk yayawanSdk) {
		this.sdk = yayawanSdk;
	}

	@Override
	public void onCancel() {
		System.out.println("支付退出");
		sdk.onPayFailed();
	}

	@Override
	public void onError(int errorCode) {
		System.out.println("支付失败");
		sdk.onPayFailed();
	}
	

	/**
	 * 支付成功回调
	 */
	@Override
	public void onSuccess(User user, Order order, int sumTime) {
		System.out.println("支付成功");
		sdk.onPaySuccess();
	}

}
