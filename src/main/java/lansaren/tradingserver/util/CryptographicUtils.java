/*
 * Hashes the UTF-8 bytes of a character sequence with SHA-256 and returns the digest as uppercase
 * hexadecimal.
 */
package lansaren.tradingserver.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptographicUtils {
	public static String computeSha256Hash(CharSequence value) throws NoSuchAlgorithmException {
		MessageDigest algorithm = MessageDigest.getInstance("SHA-256");

		ByteBuffer buffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(value));
		algorithm.update(buffer);
		byte messageDigest[] = algorithm.digest();

		StringBuffer formatter = new StringBuffer();

		// Each of the 32 digest bytes is written as two uppercase hex digits, even when the byte
		// is negative, so the result is 64 characters.
		for (int i = 0; i < messageDigest.length; i++) {
			formatter.append(String.format("%02X", messageDigest[i]));
		}

		return formatter.toString();
	}
}
