/*
 * Builds a request URL from a base string and an ordered, mutable parameter map. Each key and
 * value is encoded with Uri.encode only when toString is called.
 */
package com.cyvivex.fanskit.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A URL plus query parameters. The parameter map is live: what is put into it after setParams
 * still goes into toString.
 */
public class QueryUrl {

    private String url;
    /**
     * LinkedHashMap keeps insertion order, so parameters appear in the order they were put.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    public QueryUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * A null map is allowed, and toString then returns the base URL alone.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * The URL with the parameters appended, joined with "&" if the URL already has a query.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            // The first parameter uses "&" when the base already has a query, so "a?x=1" with y=2
            // gives "a?x=1&y=2".
            char separator = url.contains("?") ? '&' : '?';
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append(separator).append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
                separator = '&';
            }
        }
        return sb.toString();
    }
}
