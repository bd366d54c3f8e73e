/*
 * Receives the Yaowan fixed-amount pay result and passes it to the adapter: result code 0 or -105
 * calls onPaySuccess, and any other code calls onPayFailed.
 */
package cn.draritro.commonsdk.channel;

import com.yw.platform.YWCallBackListener;

/**
 * 遥玩定额支付回调
 * @see YWCallBackListener.OnPayProcessListener
 */
class YaowanFixedPayListener extends YWCallBackListener.OnPayProcessListener {

	final YaowanSdk adapter;
	
	YaowanFixedPayListener(YaowanSdk adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void finishPayProcess(int resultCode) {
		if(resultCode == 0||resultCode==-105){
			//0 和 -105 都按支付成功处理
			adapter.onPaySuccess();
		}else{
			adapter.onPayFailed();
		}
	}
	
}
