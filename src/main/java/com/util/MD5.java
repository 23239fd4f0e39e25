/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	//MD5摘要，32位小写十六进制（与MariaDB的MD5()一致）
	public String MD5(String str){
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hs = new StringBuilder();
			for (int n = 0; n<b.length; n++){
				// %02x pads to two digits and treats bytes as unsigned: 10 gives 0a, -1 gives ff.
				hs.append(String.format("%02x", b[n]));
			}
			return hs.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);  //每个Java平台都提供MD5
		}
	}
}
