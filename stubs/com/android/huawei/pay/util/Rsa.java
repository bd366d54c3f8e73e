package com.android.huawei.pay.util;

import cn.draritro.commonsdk.util.RsaSigner;

/** Stand-in for Huawei pay's RSA signer: SHA1withRSA with a Base64 PKCS#8 key; null when the key is unusable. */
public class Rsa {

	public static String sign(String content, String privateKey) {
		return RsaSigner.signWithRsa(content, privateKey);
	}
}
