/*
 * Wraps an int key handle so callers can sign, verify, encrypt, decrypt and close through the
 * object; each method hands itself to the matching static method of CryptoApi.
 */
package com.vallavik.crypt;

public class KeyHandle {
	private int handle;

	// package protected constructor
	KeyHandle(int handle) {
		this.handle = handle;
	}

	public int getHandle() {
		return this.handle;
	}
	
	public String signText(String text) {
		return CryptoApi.signText(text, this);
	}
	
	public byte[] signArray(byte[] inBuffer) {
		return CryptoApi.signArray(inBuffer, this);
	}
	
	public String verifyText(String text) {
		return CryptoApi.verifyText(text, this);		
	}
	
	public byte[] verifyArray(byte[] signedBuffer) {
		return CryptoApi.verifyArray(signedBuffer, this);
	}
	
	public String signText2(String text) {
		return CryptoApi.signText2(text, this);
	}
	
	public String verifyText2(String text, String signature) {
		return CryptoApi.verifyText2(text, signature, this);
	}

	public String encryptText(String text) {
		return CryptoApi.encryptText(text, this);		
	}

	public String decryptText(String text) {
		return CryptoApi.decryptText(text, this);		
	}

	/**
	 * Closing leaves the stored number unchanged, so getHandle keeps returning it.
	 */
	public void close() {
		CryptoApi.closeKey(this);	
	}
	
}
