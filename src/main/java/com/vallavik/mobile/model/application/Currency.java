package com.vallavik.mobile.model.application;

import com.vallavik.mobile.R;

/**
 * Currency of each region the app serves, named by the region's country code.
 */
public enum Currency {
    RU(R.string.currencyRu),
    UA(R.string.currencyUa),
    KZ(R.string.currencyKz),
    IN(R.string.currencyIn),
    MX(R.string.currencyMx);

    private final int currency;

    Currency(int currency) {
        this.currency = currency;
    }

    /**
     * @return string resource id of the currency's name
     */
    public int getCurrency() {
        return currency;
    }

    /**
     * Region codes outside the list, such as "TEST", get the roubles of the default region RU.
     */
    public static Currency getCurrencyByRegion(String region) {
        for (Currency currency : values()) {
            if (currency.name().equals(region)) {
                return currency;
            }
        }
        return RU;
    }
}
