/*
 * On a worker thread, pushes the game role's server, name, id and level to the Umi SDK. It then
 * submits the extend data to the server under the logged-in uid, with the seconds since login
 * started. Both steps are skipped when gameUser or extendData is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import net.umipay.android.GameRolerInfo;
import net.umipay.android.UmiPaySDKManager;

class UmiExtendDataRunnable implements Runnable {
	final UmiPlatform owner;
	final CommonSdkExtendData extendData;
	final Activity activity;

	UmiExtendDataRunnable(UmiPlatform umiPlatform,
			CommonSdkExtendData extendData, Activity activity) {
		owner = umiPlatform;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Uses the time set by UmiPlatform.login, so 90500 ms since login gives "90".
		long timeOffset = System.currentTimeMillis() - UmiPlatform.loginStartTime;

		if ((owner.gameUser != null) && (this.extendData != null)) {

			GameRolerInfo rolerInfo=new GameRolerInfo(); 
			rolerInfo.setServerId(this.extendData.getServceId());//设置区服
			rolerInfo.setServerName(this.extendData.getServceName());//设置区服名
			rolerInfo.setRoleId(this.extendData.getRoleId());//设置角色ID
			rolerInfo.setRoleName(this.extendData.getRoleName());//设置角色名称
			rolerInfo.setRoleLevel(this.extendData.getRoleLevel());//设置角色等级
			UmiPaySDKManager.setGameRolerInfo(this.activity, rolerInfo);	
			//提交到服务端
			SdkApiClient.getInstance(this.activity).submitExtendData(owner.gameUser.getUid(), this.extendData, timeOffset
					/ 1000L + "", "umi");
		}
		AppDeviceInfo.enabled = true;
		// Quitting before loop() makes loop() handle only pending messages and then return, so the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
