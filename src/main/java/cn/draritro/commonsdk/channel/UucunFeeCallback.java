/*
 * Payment progress callback for UucunChannel.startPay. Each stage (start, order success, order
 * error with its code and message, and end) is only written to the log, and nothing reaches the
 * game's callback.
 */
package cn.draritro.commonsdk.channel;

import com.blocks.thirdpay.FeeCallBack;

import cn.draritro.commonsdk.util.Logger;

class UucunFeeCallback implements FeeCallBack {
	final UucunChannel owner;

	UucunFeeCallback(UucunChannel uucunChannel) {
		this.owner = uucunChannel;
	}

	public void onEnd() {
		Logger.log("callback:支付结束");
	}

	public void onOrderError(int code, String msg) {
		Logger.log("callback:支付错误:" + code + " " + msg);
	}

	public void onOrderSuccess() {
		Logger.log("callback:订单提交成功");
	}

	public void onStart() {
		Logger.log("callback:支付开始");
	}
}
