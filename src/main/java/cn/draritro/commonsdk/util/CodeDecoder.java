/*
 * Turns a string of digit runs back into text: each run is read as a number, reduced by the
 * matching byte of a fixed key that repeats cyclically, cut to one byte, and the bytes are decoded
 * as UTF-8. Input that is null, empty, holds no digits or has a run too large for an int comes
 * back unchanged.
 */
package cn.draritro.commonsdk.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeDecoder {

	private static final Pattern digitPattern = Pattern.compile("\\d+");

	public static String decode(String entry) {
		String result = entry;
		if (entry != null && entry.length() != 0) {
			Matcher matcher = digitPattern.matcher(entry);

			List<Integer> digit = new ArrayList<Integer>();
			// Anything between runs is only a separator, so "12,34" and "12 34" yield the same two
			// numbers.
			while (matcher.find()) {
				try {
					// A run beyond Integer.MAX_VALUE throws NumberFormatException, which abandons
					// decoding and returns the input as it came.
					digit.add(Integer.valueOf(matcher.group()));
				} catch (Exception e) {
					e.printStackTrace();
					return result;
				}
			}
			if (digit.size() > 0) {
				try {
					byte[] rs = new byte[digit.size()];
					byte[] words = "www.gamesdk.example".getBytes();
					for (int i = 0; i < rs.length; i++) {
						// Key bytes are masked to 0..255 before subtracting and the cast keeps the
						// low 8 bits; for example run 300 minus key byte 120 gives 180, stored as
						// byte -76.
						rs[i] = (byte) (digit.get(i) - (0xFF & words[i % words.length]));
					}
					result = new String(rs, "utf-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
}
