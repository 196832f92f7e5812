/*
 * Full-screen popup keyboard that edits a target TextView by appending key labels, with a Chinese
 * key page and an English key page that setCtoEView swaps. Each key press writes into the target
 * first and then copies the whole text into the tvContext preview, so both show the same text
 * after every edit. Typing one Chinese key moves input to the English page. Delete drops one
 * character and a long press on delete clears everything. Views are built once in the constructor,
 * and setTextView can later rebind the popup to another field.
 */
package com.bralarex.app.framework.view.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralarex.app.ldj4s.R;

public class CarKeyBoardPopup extends PopupWindow implements View.OnClickListener,
		View.OnLongClickListener {
	private ViewGroup llchineseQ;
	private ViewGroup llchineseA;
	private ViewGroup llchineseZ;
	private ViewGroup llenglistQ;
	private ViewGroup llenglistA;
	private ViewGroup llenglistZ;
	private ViewGroup llenglistNum;
	private TextView btnChinese;
	private TextView btnEnglish;
	private TextView tvContext;
	private Activity activity;
	private View vChinese;
	private View vEnglish;
	private View vBottom;
	private int blueColor;
	private int blcakColor;
	private TextView text;
	private View rootView;
	/**
	 * The delete key listens for both single clicks and long clicks.
	 */
	View DeleteBtn;

	/**
	 * Picks the starting page from the field's length: an empty field opens the Chinese keys, and
	 * any existing text opens the English keys.
	 */
	public void setTextView(TextView textview) {
		this.text = textview;
		tvContext.setText(textview.getText());
		if (textview.length() == 0) {
			setCtoEView(true);
		} else {
			setCtoEView(false);
		}
	}

	public CarKeyBoardPopup(Activity activity, TextView text) {
		this.activity = activity;
		this.text = text;
		// setCtoEView paints the active tab blueColor and the other tab blcakColor.
		blueColor = activity.getResources().getColor(R.color.blue);
		blcakColor = activity.getResources().getColor(R.color.black_light);
		initView();
	}

	private void initView() {
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		// A non-null background lets touches outside the popup dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.pop_anim_style);
		rootView = activity.getLayoutInflater().inflate(
				R.layout.layout_keyboard, null);
		vChinese = getView(R.id.key_Chinese);
		tvContext = getView(R.id.key_context);
		vBottom = getView(R.id.key_bottom);
		vEnglish = getView(R.id.key_English);
		llchineseQ = getView(R.id.key_chinese_q);
		llchineseA = getView(R.id.key_chinese_a);
		llchineseZ = getView(R.id.key_chinese_z);
		llenglistNum = getView(R.id.key_englist_num);
		llenglistQ = getView(R.id.key_englist_q);
		llenglistA = getView(R.id.key_englist_a);
		llenglistZ = getView(R.id.key_englist_z);
		btnChinese = getView(R.id.key_chinese_btn);
		btnEnglish = getView(R.id.key_english_btn);
		getView(R.id.key_exit_btn).setOnClickListener(this);
		DeleteBtn = getView(R.id.key_delete_btn);
		DeleteBtn.setOnClickListener(this);
		DeleteBtn.setOnLongClickListener(this);
		btnChinese.setOnClickListener(this);
		btnEnglish.setOnClickListener(this);

		initViewData(llchineseQ, R.array.chinese_q, chineseOnClick);
		initViewData(llchineseA, R.array.chinese_a, chineseOnClick);
		initViewData(llchineseZ, R.array.chinese_z, chineseOnClick);

		initViewData(llenglistNum, R.array.english_num, englishOnClick);
		initViewData(llenglistQ, R.array.english_q, englishOnClick);
		initViewData(llenglistA, R.array.english_a, englishOnClick);
		initViewData(llenglistZ, R.array.english_z, englishOnClick);
		setCtoEView(true);

		setContentView(rootView);
	}

	/**
	 * Labels each child of group, in order, with the string at the same index in arrayid and
	 * attaches the listener. Every child must be a TextView, and the array needs at least
	 * getChildCount entries.
	 */
	private void initViewData(ViewGroup group, int arrayid, View.OnClickListener onclick) {
		String[] keys = activity.getResources().getStringArray(arrayid);
		for (int i = 0; i < group.getChildCount(); i++) {
			TextView v = (TextView) group.getChildAt(i);
			v.setText(keys[i]);
			v.setOnClickListener(onclick);
		}
	}

	private View.OnClickListener chineseOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			text.append(((TextView) v).getText());
			tvContext.setText(text.getText());
			// After one Chinese character, input continues on the English page.
			setCtoEView(false);
		}
	};

	private View.OnClickListener englishOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			text.append(((TextView) v).getText());
			tvContext.setText(text.getText());
		}
	};

	public <T extends View> T getView(int viewId) {
		return (T) rootView.findViewById(viewId);
	}

	public void showKeyboard() {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
				0);
	}

	public void hideKeyboard() {
		dismiss();
	}

	public void setCtoEView(boolean isChinese) {
		if (isChinese) {
			vChinese.setVisibility(View.VISIBLE);
			vEnglish.setVisibility(View.GONE);
			btnChinese.setTextColor(blueColor);
			btnEnglish.setTextColor(blcakColor);
		} else {
			vChinese.setVisibility(View.GONE);
			vEnglish.setVisibility(View.VISIBLE);
			btnChinese.setTextColor(blcakColor);
			btnEnglish.setTextColor(blueColor);
		}
	}

	public int getKeyBoardHeight() {
		// Returns the height of the bottom strip plus the English page, which is 0 until layout
		// has run.
		return vBottom.getHeight() + vEnglish.getHeight();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.key_exit_btn:
			dismiss();
			break;

		case R.id.key_chinese_btn:
			setCtoEView(true);
			break;
		case R.id.key_english_btn:
			setCtoEView(false);
			break;
		case R.id.key_delete_btn:
			CharSequence chars = text.getText();
			// Empty text is left as it is; otherwise the last character is dropped, so "AB12"
			// becomes "AB1".
			if (chars.length() > 0) {
				text.setText(chars.subSequence(0, chars.length() - 1));
				tvContext.setText(text.getText());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		text.setText("");
		tvContext.setText(text.getText());
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
