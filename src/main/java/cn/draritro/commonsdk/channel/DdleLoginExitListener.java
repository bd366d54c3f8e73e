/*
 * Receives the ddle SDK's exit callback during login and only logs the result.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.plugin.interfaces.SDKListener;

class DdleLoginExitListener implements SDKListener {
	
	DevSdkAdapter owner;
	
	DdleLoginExitListener(DevSdkAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onFinish(Object result) {
		Logger.log("退出回调--"+ result);	
	}
}
