// Plain stand-in for the Facebook SDK 3 response (sign-in service): the outcome handed to a request callback.
package com.facebook;

public class Response {
    private final Request request;

    Response(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
