package com.octo.android.robospice.request.springandroid;

import com.octo.android.robospice.request.SpiceRequest;

import org.springframework.web.client.RestTemplate;

import roboguice.util.temp.Ln;

/**
 * Base for requests that carry a RestTemplate set from outside. getRestTemplate returns null until
 * setRestTemplate is called.
 */
public abstract class SpringAndroidSpiceRequest<RESULT> extends SpiceRequest<RESULT> {

    private RestTemplate restTemplate;
    
    public SpringAndroidSpiceRequest(Class<RESULT> clazz) {
        super(clazz);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }
    
    /**
     * The parent's cancel() still runs first. The warning is only logged and does not stop the call.
     */
    @Override
    public void cancel() {
        super.cancel();
        String className = SpringAndroidSpiceRequest.class.getName();
        Ln.w(className, "Cancel can't be invoked directly on " + className + " requests. You must call SpiceManager.cancelAllRequests().");
    }

}
