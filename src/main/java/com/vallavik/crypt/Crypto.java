/*
 * Declares the native entry points of the library named crypt, loaded once when the class is first
 * initialized; every method body lives in that library. Keys travel as int handles returned by the
 * open methods and released with closeKey.
 */
package com.vallavik.crypt;

public class Crypto {
	static {
		// If the library cannot be found, this throws UnsatisfiedLinkError and no method of the
		// class can be used.
		System.loadLibrary("crypt");
	}
	public static native void initialize();
	public static native void done();
	
	public static native String getLang();
	public static native void setCodePage(String hexString);
	public static native int openSecretKey(String path, String password);
	public static native int openPublicKey(String path, int decodeFlag);
	
	public static native int openSecretKeyInMemory(String buffer, String password);
	public static native int openPublicKeyInMemory(String buffer, int decodeFlag);
	
	public static native int closeKey(int hKey);
	public static native String signText(int hKey, String text);
	public static native byte[] signArray(int hKey, byte[] inBuffer);
	public static native String verifyText(int hKey, String text);
	public static native byte[] verifyArray(int hKey, byte[] signedBuffer);
	public static native String signText2(int hKey, String text);
	public static native String verifyText2(int hKey, String text, String signature);
	public static native String encryptText(int hKey, String text);
	public static native String decryptText(int hKey, String text);
	public static native int generateKeysToFile(String id, int size, 
			String secfn, String pubfn, String password);
	public static native String[] generateKeysInMemory(String id, long period, int size, String password);
}
