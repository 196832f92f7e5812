/*
 * Base for the request classes: the constructor takes the shared TaboltRequst and HttpAction
 * instances and stores the context and listener that subclasses use inside their callbacks.
 */
package com.bralarex.app.framework.http.requse;

import android.content.Context;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.interfaces.OnRequstInterface;

public abstract class Requst {
    protected TaboltRequst taboltRequst;
    protected HttpAction actionUtil;
    protected Context context;
    /**
     * Raw type, so a subclass can hand any result type to onRequstSuccess.
     */
    protected OnRequstInterface onRequst;

    public Requst(Context context, OnRequstInterface onRequst) {
        taboltRequst = TaboltRequst.getInsatance();
        actionUtil = HttpAction.getInstance();
        this.context = context;
        this.onRequst = onRequst;
    }

}
