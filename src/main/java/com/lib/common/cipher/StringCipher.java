/*
 * Contract for string ciphers that take the key on every call, plus a size check on the input.
 */
package com.lib.common.cipher;

/** 
 * 加密 扩展接口
 */
public interface StringCipher {
	public String encrypt(String data, String key);

	public String decrypt(String data, String key);
	
	public boolean isTooLarge(String data, String key);
}
