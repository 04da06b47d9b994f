/*
 * Supplies per-country web addresses read from a bundled raw JSON resource, and tells whether the
 * stored user is a card user. The link map is parsed on first use and kept for the singleton's
 * lifetime; if parsing fails, the map stays null and the next call tries again. The chosen country
 * and the user id come from shared preferences.
 */
package com.vallavik.mobile.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.vallavik.mobile.R;
import com.vallavik.mobile.crypto.KeyStore;
import com.vallavik.mobile.model.application.Links;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class UrlConfig {
	private final Logger logger = LoggerFactory.getLogger(UrlConfig.class);
	@Inject
	private SharedPreferences preferences;
	@Inject
	private Context context;
	private Map<String, Links> links;
	private List<String> countryCodes;
	
	private Map<String, Links> loadLinks() {
		Resources resources = context.getResources();
		if (links == null) {
			try {
				links = KeyStore.readLinks(resources.openRawResource(R.raw.urls));
			}
			catch (IOException e) {
				logger.error("Parse urls.json error {}", e);
			}
		}
		return links;
	}
	
	public List<String> getCountryCodes() {
		// The map's keys are copied once; the result stays null while links cannot be loaded, so
		// callers must handle null.
		if (countryCodes == null && loadLinks() != null) {
			countryCodes = new ArrayList<String>();
			countryCodes.addAll(links.keySet());
		}
		return countryCodes;
	}

	public String getCardUrl(String countryCode) {
		Map<String, Links> links = loadLinks();
		return links != null ? links.get(countryCode).getCard() : "";
	}
	
	/**
	 * The stored country is lowercased before lookup. Card users get the economy summary. Empty
	 * when no links are loaded for the country.
	 */
	public String getSummary() {
		String summaryUrl = "";
		final String code = preferences.getString("country", "");
		Map<String, Links> links = loadLinks();
		// Using the English locale keeps lowercasing independent of the device language, for
		// example the Turkish dotless i.
		Links linksModel = links != null ? links.get(code.toLowerCase(Locale.ENGLISH)) : null;
		if (linksModel != null) {
			summaryUrl = isCardUser() ? linksModel.getEconomySummary() : linksModel.getSummary();
		}
		return summaryUrl;
	}
	
	/**
	 * True when the stored user id contains "card" anywhere, case-sensitively; an unset id counts
	 * as not a card user.
	 */
	public boolean isCardUser() {
		String userId = preferences.getString("userId", "");
		return userId.contains("card");
	}

}
