/*
 * Two-button confirmation dialog built from dialog_layout. Its title starts with a default text,
 * and its message accepts plain strings, string resources or styled Spanned text such as HTML.
 * Button labels are set through the setters before showing. Pressing either button first dismisses
 * the dialog and then reports to the OnDialogClickInterface: false for the left button and true
 * for the right one. Back press cannot cancel the dialog.
 */
package com.bralarex.app.framework.view.dialog;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralarex.app.framework.interfaces.OnDialogClickInterface;
import com.bralarex.app.ldj4s.R;

/**
 * 自定义的对话框类
 *
 */
public class FXDialog extends BaseDialog implements View.OnClickListener {

    private Button leftBtn;
    private Button rightbtn;
    private TextView title;
    private TextView message;
    /**
     * Can be null, in which case a button press only dismisses the dialog.
     */
    private OnDialogClickInterface onDialog;

    private LinearLayout centerPanel;

    public FXDialog(Context context, OnDialogClickInterface onDialog) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_layout);

        this.onDialog = onDialog;

        leftBtn = (Button) findViewById(R.id.leftButton);
        rightbtn = (Button) findViewById(R.id.rightButton);
        title = (TextView) findViewById(R.id.title);
        title.setText("提示");
        message = (TextView) findViewById(R.id.message);
        centerPanel = (LinearLayout) findViewById(R.id.centerPanel);

        leftBtn.setOnClickListener(this);
        rightbtn.setOnClickListener(this);
        setCancelable(false);
    }

    public void setLeftButton(String title) {
        this.leftBtn.setText(title);
    }

    public void setLeftButton(int resid) {
        this.leftBtn.setText(resid);
    }

    public void setRightButton(String title) {
        this.rightbtn.setText(title);
    }

    public void setRightButton(int resid) {
        this.rightbtn.setText(resid);
    }

    public Button getLeftButton() {
        return leftBtn;
    }

    public Button getRightButton() {
        return rightbtn;
    }

    /**
     * Writes into the layout's own title view rather than the window title; a String argument
     * picks this overload.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setTitle(int resid) {
        this.title.setText(resid);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    public void setMessage(int resId) {
        this.message.setText(resId);
    }

    /**
     * 显示Html
     *
     * @param fromHtml
     */
    public void setMessage(Spanned fromHtml) {
        this.message.setText(fromHtml);
    }


    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the dialog closes for both buttons even when there
        // is no listener.
        dismiss();

        if (onDialog != null) {
            if (v.getId() == R.id.leftButton) {
                onDialog.onDialogClick(false);
            } else if (v.getId() == R.id.rightButton) {
                onDialog.onDialogClick(true);
            }
        }
    }

}
