/*
 * Receives the Yaowan variable-amount pay result with the same mapping as the fixed listener. Code
 * 0 or -105 goes to onPaySuccess and anything else to onPayFailed.
 */
package cn.draritro.commonsdk.channel;

import com.yw.platform.YWCallBackListener;

/**
 * 遥玩自由额度 （不定额）支付回调
 * @see YWCallBackListener.OnPayProcessListener
 */
class YaowanVariablePayListener extends YWCallBackListener.OnPayProcessListener {

	final YaowanSdk adapter;
	
	YaowanVariablePayListener(YaowanSdk adapter) {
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
