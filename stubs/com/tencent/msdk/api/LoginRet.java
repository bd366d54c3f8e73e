package com.tencent.msdk.api;

/** Stand-in for MSDK's login result; token type 1 is the access token, 2 the pay token. */
public class LoginRet extends CallbackRet {
	public String open_id = "";
	public String pf = "";
	public String pf_key = "";
	String accessToken;
	String payToken;

	public String getTokenByType(int type) {
		return type == 1 ? accessToken : type == 2 ? payToken : null;
	}
}
