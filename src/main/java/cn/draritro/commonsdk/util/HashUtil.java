/*
 * Hashes the UTF-8 bytes of a string with MessageDigest and hex-encodes the digest.
 */
package cn.draritro.commonsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
public class HashUtil {

	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0 to 255, and %02x pads it to two digits, so
				// -1 gives "ff" and 5 gives "05".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Every Java platform must provide MD5 and UTF-8, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
	}
}
