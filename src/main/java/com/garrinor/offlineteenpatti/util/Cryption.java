package com.garrinor.offlineteenpatti.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * Reversible scrambling for the save file, the sync payload and the player codes, with a checksum
 * so that a mistyped text is refused. A player code is encrypt() of a device id, so CompareKey
 * accepts exactly the codes that decrypt to such an id.
 */
public class Cryption {
	private static final byte[] KEY = "Teen-Patti-2741".getBytes(StandardCharsets.UTF_8);

	public static String encrypt(String text) {
		byte[] plain = text.getBytes(StandardCharsets.UTF_8);
		byte[] out = Arrays.copyOf(scramble(plain), plain.length + 4);
		ByteBuffer.wrap(out, plain.length, 4).putInt(checksum(plain));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
	}

	/**
	 * @throws IllegalArgumentException for a text that encrypt() did not make
	 */
	public static String decrypt(String text) {
		byte[] in = Base64.getUrlDecoder().decode(text);
		if (in.length < 4)
			throw new IllegalArgumentException("not an encrypted text");
		byte[] plain = scramble(Arrays.copyOf(in, in.length - 4));
		if (ByteBuffer.wrap(in, in.length - 4, 4).getInt() != checksum(plain))
			throw new IllegalArgumentException("damaged text");
		return new String(plain, StandardCharsets.UTF_8);
	}

	/**
	 * True when the code is a device id in encrypted form: 16 lower-case hex digits.
	 */
	public static boolean CompareKey(String code) {
		try {
			// Re-encrypting rules out a second spelling of the same bytes in the last character
			String id = decrypt(code);
			return id.matches("[0-9a-f]{16}") && encrypt(id).equals(code);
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

	private static int checksum(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		return (int) crc.getValue();
	}
}
