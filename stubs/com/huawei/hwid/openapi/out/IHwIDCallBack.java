package com.huawei.hwid.openapi.out;

import java.util.HashMap;

/** Stand-in for the HUAWEI ID login callback. */
public interface IHwIDCallBack {
	void onUserInfo(HashMap userInfo);
}
