/*
 * Reports an incomplete charge (-2) when the SDK returns null or empty text; non-empty text
 * triggers no callback from this class.
 */
package cn.draritro.commonsdk.channel;

import com.jiubang.game2324.RechargeCallBack;

class Game2324RechargeListener implements RechargeCallBack {
	
	final Game2324Channel channel;

	Game2324RechargeListener(Game2324Channel channel) {
		this.channel=channel;
	}

	@Override
	public void callback(String rechargeText) {
		if(rechargeText==null||rechargeText.length()<=0){
			channel.onChargeIncomplete();
		}
	}

}
