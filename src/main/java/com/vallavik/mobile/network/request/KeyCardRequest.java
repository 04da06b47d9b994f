/*
 * Fetches the user's key card with a GET that carries the user ID and password as query
 * parameters, then turns the text reply into a KeyCard through KeyCardParser. The three fields
 * come from the argument constructor; the no-argument constructor leaves them null.
 */
package com.vallavik.mobile.network.request;

import com.vallavik.mobile.crypto.KeyCardParser;
import com.vallavik.mobile.model.application.KeyCard;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyCardRequest extends SpringAndroidSpiceRequest {

    private final Logger logger = LoggerFactory.getLogger(KeyCardRequest.class);

    private String baseUrl;
    private String userId;
    private String password;

    @Override
    public Object loadDataFromNetwork() throws UnsupportedEncodingException {
        return loadKeyCard();
    }

    public KeyCardRequest() {
        super(KeyCard.class);
    }

    public KeyCardRequest(String baseUrl, String userId, String password) {
        super(KeyCard.class);
        this.baseUrl = baseUrl;
        this.userId = userId;
        this.password = password;
    }

    public KeyCard loadKeyCard() throws UnsupportedEncodingException {
        logger.debug("loadDataFromNetwork");
        // Build map with parameters
        Map<String, String> request = new HashMap<String, String>();
        request.put("UserID", userId);
        request.put("Password", password);
        // Get response
        RestTemplate restTemplate = getRestTemplate();
        // The reply is decoded as ISO-8859-1 text, so each byte becomes one character before
        // parsing.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter(Charset.forName("ISO-8859-1")));
        // Get response as string and parse it
        return KeyCardParser.parseKeyCard(restTemplate.getForObject(
                baseUrl + "?UserID={UserID}&Password={Password}&query=getcard",
                String.class, request));
    }
}
