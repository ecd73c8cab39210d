package com.ibm.wbi.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Passwords as the profile's configuration documents hold them: either plain, or encoded as
 * "{base64}" followed by the Base64 form of their UTF-8 bytes.
 */
public class WBIPasswordUtil {
	private static final String ENCODED = "{base64}"; //$NON-NLS-1$

	public static String decode(String password) {
		// Null and values without the prefix are returned as given.
		if (password == null || !password.startsWith(ENCODED)) {
			return password;
		}
		// For example, "{base64}YWJj" gives "abc". Text after the prefix that is not Base64 throws
		// IllegalArgumentException.
		return new String(Base64.getDecoder().decode(password.substring(ENCODED.length())), StandardCharsets.UTF_8);
	}
}
