/*
 * Receives the buoy SDK's status callbacks for a HuaweiSdk; the SDK reaches it through the
 * InitParams that HuaweiSdk builds, and only a successful buoy init does anything.
 */
package cn.draritro.commonsdk.channel;

import com.huawei.gamebox.buoy.sdk.IGameCallBack;
import com.huawei.gamebox.buoy.sdk.UpdateInfo;

/** 华为浮标相关callback */
class GameCallBackListener implements IGameCallBack {
	final HuaweiSdk owner;

	public void onDestoryed() {

	}

	public void onHidenFailed(int failCode) {
	}

	public void onHidenSuccessed() {
	}

	public void onInitFailed(int failCode) {
	}

	public void onInitStarted() {
	}

	public void onInitSuccessed() {
		// 浮标初始化成功后显示小窗口
		if (owner.buoySdk != null){
            owner.buoySdk.showSamllWindow(owner.activity);
        }
        
	}

	public void onShowFailed(int failCode) {
	}

	public void onShowSuccssed() {
	}

	public void onUpdateCheckFinished(UpdateInfo cmsVersionInfo) {
	}

	public void onUpdateError(int errCode) {
	}
    GameCallBackListener(HuaweiSdk huaweisdk){
		this.owner = huaweisdk;
    }
}
