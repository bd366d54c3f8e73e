package com.tencent.msdk.consts;

/** Stand-in for MSDK's login platforms. */
public enum EPlatform {
	ePlatform_None, ePlatform_Weixin, ePlatform_QQ
}
