/*
 * Dialog subclass that only passes the context and theme on to Dialog.
 */
package com.bralarex.app.framework.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
