package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Huawei pay's signing helper: the text to sign is the parameters by key, key=value joined by '&'. */
public class HuaweiPayUtil {

	public static String getSignData(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			if (entry.getValue() == null || "sign".equals(entry.getKey())) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}
}
