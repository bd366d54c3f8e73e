/*
 * Signs a text with an RSA private key and returns the signature Base64-encoded, or null on any
 * failure.
 */
package cn.draritro.commonsdk.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用于RSA签名的类
 */
public class RsaSigner {

	/**
	 * 私钥RSA签名
	 * 
	 * @return
	 */
	public static String signWithRsa(final String orderString,final String privateKey) {
		String result = null;
		try {
			// The key must be Base64 text of a PKCS#8 private key. A failure in decoding, key
			// parsing or signing is printed and leaves the result null.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Util.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey mPrivatekey = keyf.generatePrivate(priPKCS8);
			// 签名
			Signature signet = Signature.getInstance("SHA1WithRSA");
			signet.initSign(mPrivatekey);
			// Signs the text's UTF-8 bytes with SHA-1 and RSA, so a verifier must hash exactly the
			// same bytes.
			signet.update(orderString.getBytes("utf-8"));
			byte[] signed = signet.sign();
			result = Base64Util.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
