package com.vallavik.mobile.model.application;

/**
 * A region's server addresses, as listed in res/raw/urls.json under the region's code.
 */
public class Links {

    private String card;
    private String summary;
    private String economySummary;

    public String getCard() {
        return card;
    }

    public String getSummary() {
        return summary;
    }

    public String getEconomySummary() {
        return economySummary;
    }
}
