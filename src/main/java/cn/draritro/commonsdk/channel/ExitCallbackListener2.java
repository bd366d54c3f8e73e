package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.plugin.interfaces.SDKListener;

class ExitCallbackListener2 implements SDKListener {
	
	DevSdkAdapter owner;
	
	ExitCallbackListener2(DevSdkAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onFinish(Object arg0) {
		Logger.log("退出回调--"+ arg0);	
	}
}
