package com.tencent.msdk.api;

/** Stand-in for MSDK's app settings. */
public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String offerId;
}
