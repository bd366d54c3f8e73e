package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class Pay360Task implements Runnable {
	final QihooSdk owner;
	final int type;
	public Pay360Task(QihooSdk qihooSdk,int num){
		this.owner = qihooSdk;
		this.type = num;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(QihooSdk.userInfo.getId(),type,	"360");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
