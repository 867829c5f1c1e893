package com.garrinor.offlineteenpatti.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reversible scrambling for the save file, the sync payload and the player codes. A player code is
 * encrypt() of a device id, so CompareKey accepts exactly the codes that decrypt to such an id.
 */
public class Cryption {
	private static final byte[] KEY = "Teen-Patti-2741".getBytes(StandardCharsets.UTF_8);

	public static String encrypt(String text) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(scramble(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String text) {
		return new String(scramble(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	/**
	 * True when the code is another device's id in encrypted form: 16 lower-case hex digits.
	 */
	public static boolean CompareKey(String code) {
		try {
			return decrypt(code).matches("[0-9a-f]{16}") && encrypt(decrypt(code)).equals(code);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static byte[] scramble(byte[] data) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ KEY[i % KEY.length] ^ (i * 31));
		}
		return out;
	}
}
