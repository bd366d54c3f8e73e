package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportOrderTask implements Runnable {
	final HuaweiSdk owner;
	final String orderId;
	ReportOrderTask(HuaweiSdk HuaweiSdk,String orderId){
		this.owner = HuaweiSdk;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportLogin(orderId,	"huawei");
		Looper.loop();
	}
}
