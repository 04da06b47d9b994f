/*
 * Wraps the native calls of Crypto in static methods that turn raw int key handles into KeyHandle
 * objects and back. Each open method passes the native result straight into a KeyHandle; the sign,
 * verify, encrypt and decrypt methods unwrap it and reorder arguments so the handle goes first, as
 * the native signatures expect.
 */
package com.vallavik.crypt;

public class CryptoApi {

	/**
	 * Read during class initialization, which loads Crypto and its library and calls getLang
	 * before any caller can run initialize; later getLang calls return this cached value.
	 */
	private static String lang = Crypto.getLang();
	
	public static String getLang() {
		return lang;
	}
	
	public static void setCodePage(String hexString) {
		Crypto.setCodePage(hexString);
	}
	
	public static KeyHandle openSecretKey(String path, String password) {
		// The returned int is not checked, so every result, whatever its value, ends up wrapped in
		// a KeyHandle.
		return new KeyHandle(Crypto.openSecretKey(path, password));
	}
	
	public static KeyHandle openPublicKey(String path, int decodeFlag) {
		return new KeyHandle(Crypto.openPublicKey(path, decodeFlag));
	}
	
	/**
	 * The key data goes in as text, not as the path of a key file.
	 */
	public static KeyHandle openSecretKeyInMemory(String buffer, String password) {
		return new KeyHandle(Crypto.openSecretKeyInMemory(buffer, password));
	}

	public static KeyHandle openPublicKeyInMemory(String buffer, int decodeFlag) {
		return new KeyHandle(Crypto.openPublicKeyInMemory(buffer, decodeFlag));
	}
	
	public static void closeKey(KeyHandle keyHandle) {
		// The int that the native closeKey returns is dropped here.
		Crypto.closeKey(keyHandle.getHandle());
	}
	
	public static String signText(String text, KeyHandle keyHandle) {
		return Crypto.signText(keyHandle.getHandle(), text);
	}
	
	public static byte [] signArray(byte[] inBuffer, KeyHandle keyHandle) {
		return Crypto.signArray(keyHandle.getHandle(), inBuffer);
	}
	
	public static String verifyText(String text, KeyHandle keyHandle) {
		return Crypto.verifyText(keyHandle.getHandle(), text);
	}
	
	public static byte[] verifyArray(byte[] signedBuffer, KeyHandle keyHandle) {
		return Crypto.verifyArray(keyHandle.getHandle(), signedBuffer);
	}

	public static String signText2(String text, KeyHandle keyHandle) {
		return Crypto.signText2(keyHandle.getHandle(), text);
	}
	
	public static String verifyText2(String text, String signature, KeyHandle keyHandle) {
		// Text, then signature: the same order as this method's parameters, after the handle.
		return Crypto.verifyText2(keyHandle.getHandle(), text, signature);
	}
	
	public static String encryptText(String text, KeyHandle keyHandle) {
		return Crypto.encryptText(keyHandle.getHandle(), text);
	}
	
	public static String decryptText(String text, KeyHandle keyHandle) {
		return Crypto.decryptText(keyHandle.getHandle(), text);
	}
	
	public static int generateKeysToFile(String id, int size, 
			String secfn, String pubfn, String password) {
		return Crypto.generateKeysToFile(id, size, secfn, pubfn, password);
	}
	
	public static String [] generateKeysInMemory(String id, long period, int size, String password) {
		return Crypto.generateKeysInMemory(id, period, size, password);
	}
	
	public static void initialize() {
		Crypto.initialize();
	}
	
	public static void done() {
		Crypto.done();
	}

}
