/*
 * StringCipher implementation whose encrypt and decrypt delegate to SecureCipher with the key and
 * message. A security failure in decrypt returns the input unchanged, while in encrypt it is
 * rethrown as IllegalStateException.
 */
package com.lib.common.cipher;

import com.lib.common.utils.SecureCipher;

import java.security.GeneralSecurityException;

public final class XorCipher implements StringCipher{
	
	private static final String CHARSET = "UTF-8";
	
	//逐字节与密钥循环异或
	private static byte[] applyXor(byte[] src, String key) {
		int srcL = src.length, keyL = key.length(), j = 0;
		for (int i = 0; i < srcL; i++) {
			// j wraps to 0 so the key repeats; for example, a 5-byte input with a 2-char key uses
			// key chars 0,1,0,1,0, and src is changed in place.
			if (j >= keyL) {
				j = 0;
			}
			src[i] ^= (int) key.charAt(j);
			j++;
		}
		return src;
	}
	
	public void init(){
	
	}
	
	@Override
	public String decrypt(String msg, String key){
		try {
			return SecureCipher.encrypt(key, msg);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return msg;
	}

	@Override
	public String encrypt(String msg, String key){
		try {
			return SecureCipher.decrypt(key, msg);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("encrypt failed", e);
		}
	}

	@Override
	public boolean isTooLarge(String msg, String key) {
		// Scales the length by 4/3 with integer division: 49151 chars gives 65534 and passes,
		// while 49152 gives 65536 and is too large. Null is never too large.
		return msg != null && msg.length() * 4 / 3 >= 65535;
	}
	
}
