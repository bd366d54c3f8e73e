/*
 * Forwards Wandou payment results to the channel, which turns them into status 0 or -2 for the
 * stored callback. The PayResult itself is not read.
 */
package cn.draritro.commonsdk.channel;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;

class WandouPayListener implements OnPayFinishedListener {

	final WandouChannel wChannel;

	WandouPayListener(final WandouChannel channel) {
		this.wChannel = channel;
	}

	@Override
	public void onPayFail(PayResult payResult) {
		wChannel.onPayFailed();
	}

	@Override
	public void onPaySuccess(PayResult payResult) {
		wChannel.onPaySucceeded();
	}

}
