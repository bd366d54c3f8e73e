package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class PayTask implements Runnable {
	final HuaweiSdk owner;
	final int payType;
	PayTask(HuaweiSdk HuaweiSdk,int type){
		this.owner = HuaweiSdk;
		this.payType = type;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(HuaweiSdk.userId, 
				payType, "huawei");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
