package com.huawei.hwid.openapi.out.microkernel;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

import standin.StandInAccount;

/**
 * Stand-in for the HUAWEI ID plug-in: login signs in the shared stand-in account and answers
 * userID, userName and an access token; when the player backs out it answers no userID.
 */
public class IHwIDOpenSDK {
	private IHwIDCallBack callBack;
	public boolean released;

	public void setLoginProxy(Activity activity, String appId, IHwIDCallBack callBack, Bundle extras) {
		this.callBack = callBack;
	}

	public void login(Bundle extras) {
		HashMap<String, String> info = new HashMap<String, String>();
		String token = StandInAccount.issueToken();
		if (token == null) {
			info.put("loginStatus", "0");
		} else {
			info.put("userID", StandInAccount.uid());
			info.put("userName", StandInAccount.name());
			info.put("accesstoken", token);
		}
		callBack.onUserInfo(info);
	}

	public void logout() {
	}

	public void releaseResouce() {
		released = true;
	}
}
