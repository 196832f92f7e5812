/*
 * Loading dialog that cannot be cancelled, showing a spinning image driven by dialog_progress_anim
 * and an optional caption. The animation restarts each time the dialog is shown, and the dialog
 * dismisses itself whenever its window loses focus.
 */
package com.bralarex.app.framework.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarex.app.ldj4s.R;

public class ProgressDialog extends BaseDialog {

    private ImageView progressImage;
    private TextView content;

    public ProgressDialog(Context context) {
        super(context, R.style.AlertDialogStyle);

        setContentView(R.layout.dialog_progress);

        progressImage = (ImageView) findViewById(R.id.dialog_iv_progress);
        content = (TextView) findViewById(R.id.dialog_tv_content);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.dialog_progress_anim);
        progressImage.startAnimation(hyperspaceJumpAnimation);

        // The caption starts empty. setContent hides the caption view entirely when given empty or
        // null text.
        content.setText("");

        setCancelable(false);
    }

    @Override
    public void show() {
        // Reloads and restarts the animation on every show, so it runs from the start each time.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                getContext(), R.anim.dialog_progress_anim);
        progressImage.startAnimation(hyperspaceJumpAnimation);
        super.show();
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            this.content.setVisibility(View.GONE);
        } else {
            this.content.setVisibility(View.VISIBLE);
            this.content.setText(content);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends the title into the caption without changing its visibility, so a caption hidden by
        // setContent stays hidden.
        content.setText(title);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any loss of focus, such as another window coming on top, closes the dialog.
        if (!hasFocus) {
            dismiss();
        }
    }

}
