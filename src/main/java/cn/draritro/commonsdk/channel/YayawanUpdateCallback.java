/*
 * Receives the result of the update check that starts after a Yayawan login. Cancel, start and
 * success are only printed to standard output, and the stored login callback is never used.
 */
package cn.draritro.commonsdk.channel;

import com.yayawan.sdk.callback.YayaWanUpdateCallback;

import java.io.File;

class YayawanUpdateCallback implements YayaWanUpdateCallback {

	final YayawanLoginCallback loginCallback;
	
	YayawanUpdateCallback(YayawanLoginCallback yayawanLoginCallback) {
		this.loginCallback = yayawanLoginCallback;
	}

	@Override
	public void onCancel() {
		System.out.println("退出下载");
	}

	@Override
	public void onStart() {
		System.out.println("开始下载");
	}

	@Override
	public void onSuccess(File file) {
		System.out.println("下载成功" + file);
	}

}
