/*
 * Discards whatever the SDK passes back; DevSdkAdapter uses it for the personal center call.
 */
package cn.draritro.commonsdk.channel;

import com.plugin.interfaces.SDKListener;

class EmptyListener implements SDKListener {
	DevSdkAdapter owner;
	
	EmptyListener(DevSdkAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onFinish(Object result) {
	}
}
