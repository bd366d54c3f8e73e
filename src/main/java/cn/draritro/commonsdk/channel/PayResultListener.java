/*
 * Maps iapppay payment result codes onto the Coolpad channel: 1001 checks the signature against
 * owner.keys[1] and reports success, 1003 shows a toast and reports cancellation, and any other
 * code is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;

class PayResultListener implements IPayResultCallback {
	
	CoolpadChannel owner;
	
	PayResultListener(CoolpadChannel owner){
		this.owner = owner;
	}

	/**
	 * 支付结果回调接口
	 * resultCode：支付结果代码
	 * signvalue : 签名字符串
	 */
	public void onPayResult(int resultCode, String signvalue,String resultInfo) {
		if (1001 == resultCode) {//支付成功
			Logger.log("signValue = "+ signvalue);
			if (signvalue == null) {
				Logger.log("没有签名值");
			}
			/**
			 * 验证签名
			 */
			if(PayRequest.isLegalSign(signvalue,owner.keys[1])){//判断是否合法
				Logger.logWithTag("payexample", "支付成功");
			}else{
				Logger.log("支付成功，但是验证签名失败");
			}
			// Called after either branch of the signature check; the check only decides which
			// message is logged.
			owner.onPaySuccess();
		} else if (1003 == resultCode) {
			Toast.makeText(owner.activity, "取消支付", Toast.LENGTH_LONG).show();
			owner.onPayCancel();
			Logger.log("取消支付");
		} 
	}
}
