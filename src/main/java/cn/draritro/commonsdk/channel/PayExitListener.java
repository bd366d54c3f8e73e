/*
 * Logs the SDK's pay exit result and reports a cancelled payment through the adapter's
 * notifyPayCancelled.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.plugin.interfaces.SDKListener;

class PayExitListener implements SDKListener {
	DevSdkAdapter owner;
	
	PayExitListener(DevSdkAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onFinish(Object result) {
		Log.d("支付退出", "<---loginExitListener--->支付退出"+result);
		owner.notifyPayCancelled();
	}
}
