package com.iapppay.mpay.tools;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.SignedOrder;

/** Stand-in for the iapppay order request: parameters signed with the CP's key. */
public class PayRequest {
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	public String genSignedOrdingParams(String key) {
		return SignedOrder.sign(params, key);
	}

	public static boolean isLegalSign(String signValue, String key) {
		return SignedOrder.verify(signValue, key);
	}
}
