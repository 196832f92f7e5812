/*
 * Adapts the library's TextHttpResponseHandler for callers by dropping the response headers. It
 * forwards each outcome to one of two simpler abstract callbacks.
 */
package com.bralarex.app.framework.http;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class TaboltCallBack<T extends String> extends TextHttpResponseHandler {

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Passes the throwable first, then the status code and body, to the shorter overload.
        onFailure(throwable, statusCode, responseString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Subclasses receive only the response body text.
        onSuccess(responseString);
    }

    public abstract void onFailure(Throwable throwable, int statusCode, String responseString);

    public abstract void onSuccess(String responseString);
}
