/*
 * Locates, reads, parses and deletes key files kept in a keys folder on external storage. Files
 * are read whole into text whose lines end in CRLF. The parse methods then take one line by index
 * and split it on whitespace: the second line holds a user id and key, and the third holds a bank
 * key code. The bank key is the first of three fixed file names that exists, and its text is
 * cached. A key card is filled from a secret key file plus that bank key text.
 */
package com.vallavik.mobile.security;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.vallavik.mobile.R;
import com.vallavik.mobile.model.application.KeyCard;
import com.google.inject.Inject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import roboguice.inject.ContextSingleton;

/**
 * RoboGuice keeps one instance per context, so the cached country map and bank key text are shared
 * within that context.
 */
@ContextSingleton
public class KeyFileManager {
	private final Logger logger = LoggerFactory.getLogger(KeyFileManager.class);
	@Inject
	private Context context;
	/**
	 * Ends in a slash, so each file name is simply appended.
	 */
	private String keysDir = Environment.getExternalStorageDirectory() + "/keys/";
	
	private Map<String, String> countryCodes;

	/**
	 * Returns bank.iks only when that file exists and the first token of its third line equals the
	 * value mapped for the country; otherwise returns null.
	 */
	public String findBankKeyForCountry(String country) {
		
		if (countryCodes == null) {
			countryCodes = new HashMap<String, String>();
			countryCodes.put("kz", "1b0000");
			countryCodes.put("ru", "0J0005");
			countryCodes.put("de", "3b0000");
			countryCodes.put("ua", "2b0000");
			countryCodes.put("mx", "6b0000");
			countryCodes.put("in", "inist_in");
			countryCodes.put("us", "5b0000");
		}
		
		String code = countryCodes.get(country);
		
		// First, find not signed key
		final String notSignedKeyFile = "bank.iks";
		if (new File(keysDir + notSignedKeyFile).exists()) {
			String bankKeySerial = "";
			String content = readKeyFile(notSignedKeyFile);
			if (content != null) {
				// Index 2 is the third CRLF-separated line, and token 0 is the text before its
				// first run of whitespace.
				bankKeySerial = splitKeyLine(content, 2)[0];
				if (code.equals(bankKeySerial)) {
					logger.debug("Found not signed bank key, try to use them");
					return notSignedKeyFile;
				}
			}
		}
		
		return null;
	}
	/**
	 * Order matters: loadBankKey and findKeyFileBySerial both take the first match in this list.
	 */
	private List<String> keyFileNames = Arrays.asList("bank.iks", "Public.iks", "publicBank.key");

	/**
	 * The serial is parsed as a decimal integer, so non-numeric input throws
	 * NumberFormatException. Returns the first listed file whose third line yields that number,
	 * else null; for example, serial "12" matches the line "AB12 xyz".
	 */
	public String findKeyFileBySerial(String serial) {
		Integer id = Integer.valueOf(serial);
		
		// Iterate until we have found bank key with specified serial number 
		for (String keyFileName : keyFileNames) {
			if (new File(keysDir + keyFileName).exists()) {
				String content = readKeyFile(keyFileName);
				if (content != null) {
					int serialNumber = parseBankKeySerial(content);
					if (id == serialNumber) {
						// Return the name of the key file with the matching serial
						return keyFileName;
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns true only when the file existed and File.delete succeeded; a missing file also shows
	 * a short toast.
	 */
	public boolean deleteKeyFile(String keyFileName) {
		boolean deleted = false;
		File file = new File(keysDir + keyFileName);
		if (!file.exists()) {
			logger.error("File {} not found", file.getName());
			Toast.makeText(context, context.getString(R.string.file) + file.getName() + context.getString(R.string.notFound), Toast.LENGTH_SHORT).show();
		}
		else {
			deleted = file.delete();
		}
		return deleted;
	}

	
	/**
	 * Stays null, so the search repeats on each call until one of the listed files exists.
	 */
	private String bankKey = null;

	/**
	 * Caches the first existing file for this instance's lifetime, so later changes to the files
	 * are not seen.
	 */
	public String loadBankKey() {
		if (bankKey == null) {
			for (String keyFileName : keyFileNames) {
				String bankKeyFile = keysDir + keyFileName;
				if (new File(bankKeyFile).exists()) {
					bankKey = readKeyFile(keyFileName);
					break;
				}
			}
		}
		return bankKey;
	}

	public Map<String, String> readSecretKeys() {
		Map<String, String> keys = new HashMap<String, String>();
		for (File file : listSecretKeyFiles()) {
			String fileName = file.getName();
			String content = readKeyFile(fileName);
			keys.put(fileName, content);
		}
		return keys;
	}

	/**
	 * Every line gets a CRLF ending, whatever ending the file used, so splitKeyLine can split on
	 * CRLF. A missing file gives null and a toast, and an empty file gives an empty string.
	 */
	public String readKeyFile(String keyFileName) {
		
		String content = null;
		
		File file = new File(keysDir + keyFileName);
		if (!file.exists()) {
			logger.error("File {} not found", file.getName());
			Toast.makeText(context, context.getString(R.string.file) + file.getName() + context.getString(R.string.notFound), Toast.LENGTH_SHORT).show();
		}
		else {
			StringBuffer contents = new StringBuffer();
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String text = null;
				while ((text = reader.readLine()) != null) {
					contents.append(text).append("\r\n");
				}
			}
			catch (FileNotFoundException ex) {
				logger.error("Exception : {}", ex.getMessage());
			}
			catch (IOException ex) {
				logger.error("Exception : {}", ex.getMessage());
			}
			finally {
				try {
					if (reader != null) {
						reader.close();
					}
				}
				catch (IOException ex) {
					logger.error("Exception : {}", ex.getMessage());
				}
			}
			// Whatever was read so far is returned, also after a read error
			content = contents.toString();
		}
		return content;
	}

	/**
	 * Returns an empty list, never null, when the folder is missing or cannot be listed.
	 */
	private List<File> listSecretKeyFiles() {
		List<File> secKeyFiles = new ArrayList<File>();
		File keysDirectory = new File(keysDir);
		if (keysDirectory.exists()) {
			File[] files = keysDirectory.listFiles();
			if (files != null) {
				for (File file : files) {
					// The dot is unescaped, so any single character may come before "key"; both
					// "sec01.key" and "sec_akey" match.
					if (file.getName().matches("sec([\\w]*).key")) {
						logger.debug("Found secret key : {}", file.getName());
						secKeyFiles.add(file);
					}
				}
			}
		}
		return secKeyFiles;
	}

	public boolean hasSecretKeys() {
		List<File> list = listSecretKeyFiles();
		return list != null && !list.isEmpty();
	}
	
	/**
	 * Takes the line at the zero-based index and splits it on runs of whitespace; text with too
	 * few lines throws ArrayIndexOutOfBoundsException.
	 */
	private String[] splitKeyLine(String content, int lineszeroBased) {
		return content.split("\r\n")[lineszeroBased].split("[\\s]+");
	}

	private String[] parseSecretKeyLine(String content) {
		return splitKeyLine(content, 1);
	}

	/**
	 * Expects exactly two tokens on the second line and returns the second one as an int, so
	 * "user1 42" gives 42; any other count gives -1. readKeyCard applies it to the bank key text.
	 */
	public int parseUserKey(String content) {
		String[] split = parseSecretKeyLine(content);
		String userId = split[0];
		if (split.length == 2) {
			String userKey = split[1];
			logger.debug("userId : {}, userKey : {}", userId, userKey);
			int bankKeySerial = Integer.valueOf(userKey);
			logger.debug("bank key serial : {}", bankKeySerial);
			return bankKeySerial;
		}

		logger.error("parse key error, line : {} split: {}", (Object[])split);
		return -1;
	}

	public String parseUserId(String content) {
		String[] split = parseSecretKeyLine(content);
		return split[0];
	}

	/**
	 * Needs exactly two tokens on the third line. Non-digits are removed from the first token
	 * before parsing, so "AB12 xyz" gives 12; any other count gives -1.
	 */
	public int parseBankKeySerial(String content) {
		String[] split = splitKeyLine(content, 2);
		String code = split[0];
		if (split.length == 2) {
			logger.debug(" userId : {}", code);
			String serialDigits = code.replaceAll("[\\D]+", "");
			logger.debug("extracted ap code : {}", serialDigits);
			return Integer.valueOf(serialDigits);
		}

		logger.error("parse key error, split: {}", (Object[])split);
		return -1;
	}

	public boolean loadKeyCard(KeyCard keyCard, String secretKeyFile) {
		String bankKeyContent = loadBankKey();
		return bankKeyContent != null && readKeyCard(keyCard, secretKeyFile, bankKeyContent);
	}

	/**
	 * Uses only the second line. Exactly two tokens set the user id, the user key as a long, and
	 * the bank key, and the method returns true. A missing file, an I/O error, a short file or a
	 * different token count all return false.
	 */
	public boolean readKeyCard(KeyCard keyCard, String secretKeyFile, String bankKeyContent) {
		File file = new File(keysDir + secretKeyFile);
		if (file.exists()) {
			BufferedReader reader = null;
			try {
				int lineNumber = 0;
				reader = new BufferedReader(new FileReader(file));
				String line = null;
				while ((line = reader.readLine()) != null) {
					if (lineNumber == 1) {
						String[] split = line.split("[\\s]+");
						String userId = split[0];
						if (split.length == 2) {
							String userKey = split[1];
							logger.debug("line : {}, userId : {}, userKey : {}", line, userId, userKey);
							keyCard.setUserId(userId);
							keyCard.setUserKey(Long.valueOf(userKey));
							logger.debug("KeyCard : {}", keyCard.toString());
							keyCard.setBankKey(parseUserKey(bankKeyContent));
							return true;
						}
						logger.error("parse key error, line : {} split: {}", line, split);
						return false;
					}
					lineNumber++;
				}
				// End of file reached before the key line: nothing was set on the card
				return false;
			}
			catch (FileNotFoundException ex) {
				logger.error("Exception : {}", ex.getMessage());
			}
			catch (IOException ex) {
				logger.error("Exception : {}", ex.getMessage());
			}
			finally {
				try {
					if (reader != null) {
						reader.close();
					}
				}
				catch (IOException ex) {
					logger.error("Exception : {}", ex.getMessage());
				}
			}
		}
		else {
			logger.error("File {} not found", file.getName());
			Toast.makeText(context, context.getString(R.string.file) + file.getName() + context.getString(R.string.notFound), Toast.LENGTH_SHORT).show();
		}
		return false;
	}

}
