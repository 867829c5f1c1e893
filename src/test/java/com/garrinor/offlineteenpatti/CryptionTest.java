/*
 * Checks Cryption's rules with JUnit alone: decrypt undoes encrypt, encrypting is deterministic,
 * and CompareKey accepts every encrypted 16-digit lower-case hex id while refusing other texts and
 * every one-character typo of a real code. Seeded Randoms give the same ids on every run.
 */
package com.garrinor.offlineteenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinor.offlineteenpatti.util.Cryption;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** The save file, the sync payload and the player codes rest on these rules of Cryption. */
public class CryptionTest {
	/**
	 * The 64 characters of URL-safe Base64, the alphabet encrypt writes, so each typo is still a
	 * well-formed character.
	 */
	static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

	/** A device id as the launchers have it: 16 lower-case hex digits. */
	static String deviceId(Random random) {
		StringBuilder id = new StringBuilder();
		// forDigit with radix 16 gives lower-case letters for 10 to 15.
		for (int i = 0; i < 16; i++) id.append(Character.forDigit(random.nextInt(16), 16));
		return id.toString();
	}

	@Test
	public void decryptInvertsEncrypt() {
		StringBuilder longText = new StringBuilder();
		// 300 characters wrap the 15-byte key many times, and from index 9 on, i*31 exceeds a byte
		// (9*31 = 279), so scramble uses only its low eight bits.
		for (int i = 0; i < 300; i++) longText.append((char) ('a' + i % 26));
		// The empty text encrypts to just the four checksum bytes, the shortest input decrypt
		// accepts.
		for (String text : new String[] {"", "x", "0123456789abcdef", "{list:[{value:ZEtp},{value:100000},{value:Hindi}]}",
				"\u092d\u093e\u0937\u093e \u20b9 1,00,000\n", longText.toString()})
			assertEquals(text, Cryption.decrypt(Cryption.encrypt(text)));
	}

	@Test
	public void compareKeyAcceptsEveryDeviceCode() {
		Random random = new Random(7);
		for (int i = 0; i < 200; i++) {
			String id = deviceId(random), code = Cryption.encrypt(id);
			assertEquals("the same device gets the same code", code, Cryption.encrypt(id));
			assertTrue(code, Cryption.CompareKey(code));
		}
	}

	@Test
	public void compareKeyRejectsWhatIsNotADeviceCode() {
		String id = "0123456789abcdef", code = Cryption.encrypt(id);
		for (String text : new String[] {"", "hello", "Hello World!", id, code.substring(1), code + "A", code + "==",
				Cryption.encrypt("hello"), Cryption.encrypt(id.toUpperCase()), Cryption.encrypt(id + "0"), Cryption.encrypt(id.substring(1))})
			assertFalse(text, Cryption.CompareKey(text));
	}

	@Test
	public void compareKeyRejectsEveryOneCharacterTypo() {
		Random random = new Random(11);
		List<String> accepted = new ArrayList<String>();
		int typos = 0;
		for (int i = 0; i < 10; i++) {
			String code = Cryption.encrypt(deviceId(random));
			// Each code has 27 characters for 20 bytes (16 id bytes plus 4 checksum bytes), so ten
			// codes give 10 × 27 × 63 = 17010 typos.
			for (int at = 0; at < code.length(); at++)
				for (char c : ALPHABET.toCharArray()) {
					if (c == code.charAt(at)) continue;
					String typo = code.substring(0, at) + c + code.substring(at + 1);
					typos++;
					if (Cryption.CompareKey(typo)) accepted.add(code + " -> " + typo);
				}
		}
		assertTrue(accepted.size() + " of " + typos + " typos taken for codes, e.g. " + accepted.subList(0, Math.min(3, accepted.size())),
				accepted.isEmpty());
	}
}
