/*
 * Maps the PaySdk pay outcome to the channel: success reports status 0, while error and failure
 * both report the incomplete status -2.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sjwyx.app.paysdk.event.CallbackListener;

class SyzjPayListener implements CallbackListener {
	
	final SyzjChannel channel;
	
	SyzjPayListener(SyzjChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onError(Bundle bundle) {
		channel.onChargeIncomplete();
	}

	@Override
	public void onFail(Bundle bundle) {
		channel.onChargeIncomplete();
	}

	@Override
	public void onSucc(Bundle bundle) {
		channel.onChargeComplete();
	}

}
