/*
 * Fetches the account balance summary. It builds the SD, AP and OP parameters from the current key
 * card, signs their form string, URL-encodes the signed text into a single inputmessage form field
 * and POSTs it to the summary URL. loadBalance drives the steps, and buildParams must run before
 * buildRequest because it stores the key card in the keyCard field that buildRequest then reads
 * for the User-Agent. The parsed body is returned, or an empty string when the REST call fails.
 */
package com.vallavik.mobile.network.request;

import android.os.Build;

import com.vallavik.mobile.crypto.ResponseParser;
import com.vallavik.mobile.model.application.KeyCard;
import com.vallavik.mobile.security.CryptoController;
import com.vallavik.mobile.security.FormHelper;
import com.vallavik.mobile.security.StorageController;
import com.vallavik.mobile.security.UrlConfig;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.web.client.RestClientException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BalanceRequest extends SpringAndroidSpiceRequest {

    @Inject
    private UrlConfig urlSource;
    @Inject
    private StorageController keyCardSource;
    @Inject
    private FormHelper requestBuilder;
    @Inject
    private CryptoController signer;

    /**
     * Set by buildParams on each load and passed to buildRequest for the headers; it is null until
     * the first load.
     */
    private KeyCard keyCard;

    private final Logger logger = LoggerFactory.getLogger(BalanceRequest.class);

    @Override
    public Object loadDataFromNetwork() {
        return loadBalance();
    }

    public BalanceRequest() {
        super(String.class);
    }

    public String loadBalance() {
        // Initialization
        String url = urlSource.getSummary();
        String version = requestBuilder.getAppVersion();
        logger.debug("loadDataFromNetwork BalanceRequest, url : {}",url);
        // Request building
        String requestStr = requestBuilder.buildRequestString(buildParams()).toString();
        // The whole parameter string is signed, so its exact text and order matter; the signed
        // text becomes the request body.
        String signedParamStr = signer.signText(requestStr);
        HttpEntity<String> balanceRequest = buildRequest(signedParamStr,
                keyCard, version);
        // Add StringHttpMessageConverter to accept String data
        RestTemplate restTemplate = getRestTemplate();
        logger.debug("HttpEntity : {}",balanceRequest.toString());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Below Ice Cream Sandwich, the Apache HttpComponents client replaces the default request
        // factory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
        }
        // Result analyzing
        ResponseEntity<String> response;
        try {
            response = restTemplate.exchange(url, HttpMethod.POST, balanceRequest,
                    String.class);
        } catch (RestClientException e) {
            logger.error("Rest client exception: {}",e.getMessage());
            // Network and HTTP errors come back as an empty string rather than an exception, so
            // callers must treat "" as a failed load.
            return "";
        }
        // Parse response body
        return ResponseParser.getRest(response.getBody());
    }

    private Map<String, String> buildParams() {
        // LinkedHashMap keeps the parameters in insertion order
        Map<String, String> params = new LinkedHashMap<String, String>(5);
        //security and request parameters
        keyCard = keyCardSource.getCurrentKeyCard();
        logger.debug("KeyCard id : " + keyCard.getUserId());
        // Mandatory fields
        params.put("SD", keyCard.getSd());
        params.put("AP", keyCard.getAp());
        params.put("OP", keyCard.getOp());
        // Optional fields
        if (urlSource.isCardUser()) {
            params.put("CARDBALANCE", "1");
        }
        return params;
    }

    private HttpEntity<String> buildRequest(String signedParamsStr, KeyCard keyCard,
                                                    String versionFromRes) {
        HttpHeaders requestHeaders = new HttpHeaders();
        // Disable http keep-alive
        System.setProperty("http.keepAlive", "false");
        requestHeaders.setContentType(new MediaType("application","x-www-form-urlencoded"));
        //mobile header
        requestHeaders.setUserAgent(String.format("Mobile Payments ver. %s, SD: %s, AP: %s, OP: %s.",
                versionFromRes, keyCard.getSd(), keyCard.getAp(),
                keyCard.getOp()));
        // Content-Length
        requestHeaders.setContentLength(signedParamsStr.length());
        requestHeaders.setCacheControl("no-cache");
        // Together with the keep-alive property set above, this makes each request use a fresh
        // connection that is closed after the reply.
        requestHeaders.set("Connection", "Close");
        // url-encode the signed text
        String data = null;
        try {
            data = URLEncoder.encode(signedParamsStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("Unsupported encoding error : {}", e.getMessage());
        }
        // The body is the field prefix and the encoded data, all ASCII
        requestHeaders.setContentLength(("inputmessage=" + data).length());

        return new HttpEntity<String>("inputmessage=" + data, requestHeaders);
    }
}
