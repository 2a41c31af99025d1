/*
 * Single-method callback that receives a result as a JSON string.
 */
package com.cyvivex.fanskit.fragments.upcomingevents;

public interface ResultCallback {
    void onResult(String jsonResult);
}
