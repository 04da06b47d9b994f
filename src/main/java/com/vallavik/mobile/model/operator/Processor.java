package com.vallavik.mobile.model.operator;

import java.util.List;

/**
 * How an operator's payments are made: the processor type and its requests.
 */
public class Processor {

    private String type;
    private RequestGroup request;

    public String getType() {
        return type;
    }

    public RequestGroup getRequest() {
        return request;
    }

    /**
     * The requests of each payment step.
     */
    public static class RequestGroup {

        private Request check;
        private Request payment;
        private Request status;
        private Request getstep;

        public Request getCheck() {
            return check;
        }

        public Request getPayment() {
            return payment;
        }

        public Request getStatus() {
            return status;
        }

        public Request getGetstep() {
            return getstep;
        }
    }

    /**
     * A request's URL and the properties its message carries.
     */
    public static class Request {

        private String url;
        private List<RequestProperty> requestProperties;

        public String getUrl() {
            return url;
        }

        public List<RequestProperty> getRequestProperties() {
            return requestProperties;
        }
    }

    /**
     * One "id=value" line of a request message; the value may hold "{fieldId}" placeholders.
     */
    public static class RequestProperty {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
