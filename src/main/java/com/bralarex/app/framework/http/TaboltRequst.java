/*
 * Wraps one shared AsyncHttpClient behind a lazily created instance. Its get and post send
 * requests through that client, and its cancel methods stop them.
 */
package com.bralarex.app.framework.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class TaboltRequst {
    private static TaboltRequst tabolt;
    private static AsyncHttpClient client;

    /**
     * The client is static but created only here, so it exists once getInsatance has run for the
     * first time.
     */
    private TaboltRequst() {
        client = new AsyncHttpClient();
    }

    public static TaboltRequst getInsatance() {
        if (tabolt == null) {
            synchronized (TaboltRequst.class) {
                if (tabolt == null) {
                    tabolt = new TaboltRequst();
                }
            }
        }
        return tabolt;
    }

    public void cancelAllRequests() {
        if (client != null) {
            client.cancelAllRequests(true);
        }
    }

    /**
     * Requests sent with post carry a Context and can be cancelled here; get passes none.
     */
    public void cancelRequests(Context context) {
        if (client != null) {
            client.cancelRequests(context, true);
        }
    }

    public void get(String url, RequestParams params, TaboltCallBack responseHandler) {
        client.get(url, params, responseHandler);
    }

    public void post(Context context, String url, RequestParams params, TaboltCallBack responseHandler) {
        // The callback runs when the library reports success or failure; this call itself does not
        // wait for the reply.
        client.post(context, url, params, responseHandler);

    }

}
