/*
 * Uploads the user's public key with a GET whose query carries the user ID, password and key, then
 * extracts a public key string from the reply through KeyCardParser. The fields come from the
 * four-argument constructor; the no-argument constructor leaves them null.
 */
package com.vallavik.mobile.network.request;

import android.net.Uri;

import com.vallavik.mobile.crypto.KeyCardParser;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicKeyRequest extends SpringAndroidSpiceRequest {

    private String url;
    private String userId;
    private String password;
    private String publicKey;

    private final Logger logger = LoggerFactory.getLogger(PublicKeyRequest.class);

    public PublicKeyRequest() {
        super(String.class);
    }

    public PublicKeyRequest(String url, String userId, String password, String publicKey) {
        super(String.class);
        this.url = url;
        this.userId = userId;
        this.password = password;
        this.publicKey = publicKey;
    }

    @Override
    public Object loadDataFromNetwork() throws UnsupportedEncodingException {
        return sendPublicKey();
    }

    public String sendPublicKey() throws UnsupportedEncodingException {
        logger.debug("loadDataFromNetwork");
        // Build map with parameters
        Map<String,String> request = new HashMap<String, String>();
        request.put("UserID", userId);
        request.put("Password", password);
        request.put("key", publicKey);
        // Encode the public key to percent format
        String encodedPublicKey = Uri.encode(publicKey);
        logger.debug("UserID {}",userId);
        logger.debug("URI encode public key : {}", encodedPublicKey);
        // Get response
        RestTemplate restTemplate = getRestTemplate();
        // The reply is decoded as UTF-8 text before parsing.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
        // The query parameter selects the operation, just as query=getcard does in the key card
        // request; accept_keys=1 is sent with every upload.
        String response = restTemplate.getForObject(url + "?UserID={UserID}&Password={Password}&query=putpublickey&accept_keys=1&key={key}",
                String.class, request);
        logger.debug("response : {}",response);
        // The raw reply is logged above, and only the part that KeyCardParser.getPublicKey
        // extracts is returned.
        return KeyCardParser.getPublicKey(response);
    }
}
