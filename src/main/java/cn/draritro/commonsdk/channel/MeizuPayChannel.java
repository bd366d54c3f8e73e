package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

/**
 * The pay side of the Meizu channel: pays the server order online, and MeizuPayListener reports
 * the result to the channel.
 */
class MeizuPayChannel {
	final MeizuChannel channel;

	MeizuPayChannel(MeizuChannel channel) {
		this.channel = channel;
	}

	/**
	 * The amount goes to Meizu in whole yuan, with integer division: 650 is sent as "6".
	 */
	void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		// The uid is read from the static MeizuChannel.uid when pay is called.
		MzBuyInfo buyInfo = new MzBuyInfo().setOrderId(chargeInfo.getOrderId())
				.setOrderAmount("" + chargeInfo.getAmount() / 100).setProductSubject(chargeInfo.getProductName())
				.setUserUid(MeizuChannel.uid).setCpUserInfo(chargeInfo.getCallBackInfo());
		// MeizuPayListener receives this object rather than the channel, and reaches the channel
		// through the channel field.
		MzGameCenterPlatform.payOnline(activity, buyInfo, new MeizuPayListener(this));
	}
}
