/*
 * One content part of an external data entry: a content type and its data string. The two
 * constants are the type values that callers pass to the entry's getExternalDataPart lookup.
 */
package com.cyvivex.fanskit.models.social;

import com.google.gson.annotations.SerializedName;

public class ExternalDataPart {

    public static final String CONTENT_TYPE_PLAIN_TEXT = "text/plain";
    public static final String CONTENT_TYPE_IMAGE_URL = "text/x.image-url";

    @SerializedName("content_type")
    private String contentType;
    private String data;

    public String getContentType() {
        return contentType;
    }

    public String getData() {
        return data;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setData(String data) {
        this.data = data;
    }
}
