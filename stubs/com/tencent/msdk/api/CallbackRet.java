package com.tencent.msdk.api;

/** Stand-in for MSDK's base result. */
public class CallbackRet {
	public int flag;
	public String desc = "";
	public int platform;
}
