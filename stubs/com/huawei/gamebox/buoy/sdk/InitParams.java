package com.huawei.gamebox.buoy.sdk;

/** Stand-in for the Huawei float buoy's init parameters. */
public class InitParams {
	public final String appId;
	public final String cpId;
	public final String privateKey;
	public final IGameCallBack callBack;

	public InitParams(String appId, String cpId, String privateKey, IGameCallBack callBack) {
		this.appId = appId;
		this.cpId = cpId;
		this.privateKey = privateKey;
		this.callBack = callBack;
	}
}
