/*
 * Pins the AddPassword/DelPassword encoding with fixed strings, checks round trips and empty or
 * null input, and fixes the MD5 hex form.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.action.Registered;

public class EncryptTest {
	private final Encrypt pt = new Encrypt();

	//偶数、奇数、一位：前后两半交错排列，解密还原
	@Test
	public void addPasswordInterleavesAndDelPasswordRestores(){
		// Halves "ab" and "cd" interleave to a,c,b,d, written as code points joined by colons.
		assertEquals("97:99:98:100", pt.AddPassword("abcd"));
		assertEquals("97:99:98:100:101", pt.AddPassword("abcde"));
		assertEquals("97", pt.AddPassword("a"));
		for (String s : new String[]{"abcd", "abcde", "a", "330100", "杭州市"}){
			assertEquals(s, pt.DelPassword(pt.AddPassword(s)));
		}
	}

	@Test
	public void emptyOrNullGivesEmpty(){
		assertEquals("", pt.AddPassword(""));
		assertEquals("", pt.DelPassword(""));
		assertEquals("", pt.DelPassword(null));
	}

	@Test
	public void registeredDelPasswordAnswersAsEncrypt(){
		// Registered's static DelPassword decodes this input the same way Encrypt's does.
		assertEquals("abcde", Registered.DelPassword("97:99:98:100:101"));
	}

	@Test
	public void md5IsLowercaseHex(){
		assertEquals("900150983cd24fb0d6963f7d28e17f72", new MD5().MD5("abc"));
	}
}
