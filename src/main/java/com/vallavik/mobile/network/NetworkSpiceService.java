/*
 * Configures the RoboSpice service that runs this app's network requests. It sets up a cache
 * manager that persists results as JSON through Jackson. It also builds a RestTemplate whose
 * Jackson converter reads the custom Mask format and accepts loose JSON, and it asks for a pool of
 * eight worker threads. RoboSpice calls the three overrides itself when the service starts, and
 * requests then get the template through getRestTemplate.
 */
package com.vallavik.mobile.network;

import android.app.Application;
import android.util.Log;

import com.vallavik.mobile.model.MaskDeserializer;
import com.vallavik.mobile.model.operator.Mask;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.octo.android.robospice.SpringAndroidSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.springandroid.json.jackson2.Jackson2ObjectPersisterFactory;

import java.util.List;

import org.springframework.web.client.RestTemplate;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

import roboguice.util.Ln;

public class NetworkSpiceService extends SpringAndroidSpiceService {

    public NetworkSpiceService() {
        // Raises the roboguice Ln threshold to ERROR, so only error-level messages from it are
        // logged.
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        CacheManager cacheManager = new CacheManager();
        // Cached results are written and read back as JSON by Jackson, under each request's cache
        // key.
        cacheManager.addPersister(new Jackson2ObjectPersisterFactory(application));
        return cacheManager;
    }

    @Override
    public RestTemplate createRestTemplate() {
        RestTemplate restTemplate = new RestTemplate();
        MappingJackson2HttpMessageConverter jackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter();
        // Add support for Object mapping via Jackson
        ObjectMapper objectMapper = jackson2HttpMessageConverter.getObjectMapper();
        // Add mask deserializer
        MaskDeserializer maskDeserializer = new MaskDeserializer();
        SimpleModule simpleModule = new SimpleModule();
        simpleModule.addDeserializer(Mask.class, maskDeserializer);
        objectMapper.registerModule(simpleModule);
        // Ignore unknown JSON properties
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // A lone JSON value where a list is expected becomes a one-element list, and an empty
        // string where an object is expected becomes null.
        objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);

        // Register the Jackson converter
        List messageConverters = restTemplate.getMessageConverters();
        messageConverters.add(jackson2HttpMessageConverter);
        restTemplate.setMessageConverters(messageConverters);
        return restTemplate;
    }

    @Override
    public int getThreadCount() {
        // RoboSpice uses this many threads to run requests, so up to eight can be in flight at
        // once.
        return 8;
    }
}
