/*
 * Builds a matching pair of DES ciphers from one key string and decrypts hex-encoded ciphertext
 * back into a string. The constructor must succeed before decryptHex is used, since both ciphers
 * are created there.
 */
package com.taobao.huangyi;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
	private static String defaultKey = "CHANGE_ME";

	private Cipher encryptCipher = null;

	private Cipher decryptCipher = null;

	public DesCipher() throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException {
		this(defaultKey);
	}

	public DesCipher(String keyString) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// getBytes uses the platform default charset, so the key bytes depend on it.
		Key key = toDesKey(keyString.getBytes());
		encryptCipher = Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);
		decryptCipher = Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}

	// Uses the first 8 bytes of the key material, zero-padded if shorter.
	private static Key toDesKey(byte[] pk) {
		byte[] key = new byte[8];
		for (int i = 0; i < pk.length && i < key.length; i++) {
			key[i] = pk[i];
		}
		return new SecretKeySpec(key, "DES");
	}

	/**
	 * Reads each pair of characters as one base-16 byte; an odd-length input throws when the last
	 * pair runs past the end.
	 */
	private static byte[] hexToBytes(String hex) {
		byte[] bytes = hex.getBytes();
		int len = bytes.length;
		byte[] dest = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			String tmp = new String(bytes, i, 2);
			// The cast keeps the low eight bits, so "ff" parses to 255 and is stored as -1.
			dest[i / 2] = (byte) Integer.parseInt(tmp, 16);
		}
		return dest;
	}

	public final String decryptHex(String hex) throws BadPaddingException,
			IllegalBlockSizeException {
		byte[] src = hexToBytes(hex);
		// doFinal resets the cipher, so the same instance can decrypt again on the next call.
		byte[] decrypt = decryptCipher.doFinal(src);
		// The plaintext bytes are decoded with the platform default charset.
		return new String(decrypt);
	}
}
