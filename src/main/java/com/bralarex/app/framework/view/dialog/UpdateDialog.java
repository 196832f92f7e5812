/*
 * Dialog that cannot be cancelled, used for an update flow, with a title, a message, two buttons,
 * a progress bar and a progress caption, all reached through setters and getters. Unlike the
 * confirmation dialog, it never dismisses itself. Each button does only what the listener passed
 * to setLeftButton or setRightButton does, so closing the dialog is left to those listeners or to
 * other callers.
 */
package com.bralarex.app.framework.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralarex.app.ldj4s.R;

public class UpdateDialog extends BaseDialog {

	private Button leftBtn;
	private Button rightbtn;
	private TextView title;
	private TextView message;
	private ProgressBar progressBar;
	private TextView progressbar_text;

	public UpdateDialog(Context context) {
		super(context, R.style.AlertDialogStyle);
		setContentView(R.layout.dialog_update);

		leftBtn = (Button) findViewById(R.id.addMarkCancle);
		rightbtn = (Button) findViewById(R.id.addMarkSure);
		title = (TextView) findViewById(R.id.title);
		message = (TextView) findViewById(R.id.message);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressbar_text = (TextView) findViewById(R.id.progressbar_text);

		setCancelable(false);
	}

	/**
	 * Replaces any earlier listener; passing null leaves the button doing nothing when tapped.
	 */
	public void setLeftButton(String title, View.OnClickListener onclick) {
		this.leftBtn.setText(title);
		this.leftBtn.setOnClickListener(onclick);

	}

	public void setRightButton(String title, View.OnClickListener onclick) {
		this.rightbtn.setText(title);
		this.rightbtn.setOnClickListener(onclick);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public View getLeftButton() {
		return leftBtn;
	}

	public View getRightButton() {
		return rightbtn;
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public void setMessage(String message) {
		this.message.setText(message);
	}

	public void setProgressbar_text(String message) {
		this.progressbar_text.setText(message);
	}

}
