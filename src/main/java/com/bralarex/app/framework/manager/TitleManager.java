/*
 * Drives a title bar inside an Activity: it sets the centre text and shows, labels, sets images on
 * and wires the left and right buttons by fixed view ids. Every lookup goes through getView. That
 * method calls findViewById each time, or, when built with isArray true, keeps views in a
 * SparseArray. Each reset method first makes the button container visible, attaches the click
 * listener if one is given, then shows the text or image view. clear drops the cache, so later
 * lookups go straight to the Activity.
 */
package com.bralarex.app.framework.manager;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.ldj4s.R;

/**
 * 标题的操作
 */
public class TitleManager {

	/**
	 * Null unless caching was requested, and null again after clear.
	 */
	private SparseArray<View> mViews;
	private Activity view;
	public static final int leftImage = R.id.left_i_view;
	public static final int leftText = R.id.left_t_view;
	/**
	 * leftView and rightView ids receive the click listeners and visibility changes; the image and
	 * text ids are shown separately.
	 */
	public static final int leftView = R.id.left_it_view;
	public static final int rightImage = R.id.right_i_view;
	public static final int rightText = R.id.right_t_view;
	public static final int rightView = R.id.right_it_view;

	public static final int topTextView = R.id.titleTopTextView;// 标题

	public TitleManager(Activity view) {
		this(view, false);
	}

	public TitleManager(Activity view, boolean isArray) {
		this.view = view;
		if (isArray) {
			mViews = new SparseArray<View>();
		}
	}

	/**
	 * Null or empty text leaves the current title unchanged.
	 */
	public void resetTitle(String titleTop) {
		if (!StringUtil.isEmpty(titleTop)) {
			getTopTitle().setText(titleTop);
		}
	}

	/**
	 * Boxed so that null means leave the title as it is; any other value is used as a string
	 * resource id.
	 */
	public void resetTitle(Integer topResId) {
		if (topResId != null) {
			getTopTitle().setText(topResId);
		}
	}

	/**
	 * 获取中间的标题
	 * 
	 * @return 中间标题
	 */
	public TextView getTopTitle() {
		return (TextView) getView(TitleManager.topTextView);
	}

	public View getView(int id) {
		View v = null;
		if (mViews != null) {
			v = mViews.get(id);
			// A null lookup is stored too, but get still returns null next time, so a missing view
			// is searched again rather than remembered.
			if (v == null) {
				v = view.findViewById(id);
				mViews.put(id, v);
			}
		} else {
			v = view.findViewById(id);
		}
		return v;
	}

	/**
	 * title may be a String or an Integer string resource id; any other non-null type makes the
	 * text view visible without changing its text. A null listener keeps whatever listener was set
	 * before.
	 */
	public void resetLeftTitle(Object title, View.OnClickListener onclick) {
		showLeft();
		if (onclick != null)
			getView(TitleManager.leftView).setOnClickListener(onclick);
		if (title != null) {
			TextView leftView = (TextView) getView(TitleManager.leftText);
			leftView.setVisibility(View.VISIBLE);
			if (title instanceof String) {
				leftView.setText((String) title);
			} else if (title instanceof Integer) {
				leftView.setText((Integer) title);
			}
		}
	}

	public void resetLeftImg(int leftimgs, View.OnClickListener onclick) {
		showLeft();
		if (onclick != null)
			getView(TitleManager.leftView).setOnClickListener(onclick);
		ImageView leftView = (ImageView) getView(TitleManager.leftImage);
		leftView.setVisibility(View.VISIBLE);
		// leftimgs is a drawable resource id.
		leftView.setImageResource(leftimgs);
	}
	public void resetRightTitle(Object title, View.OnClickListener onclick) {
		showRight();
		if (onclick != null)
			getView(TitleManager.rightView).setOnClickListener(onclick);
		if (title != null) {
			TextView rightView = (TextView) getView(TitleManager.rightText);
			rightView.setVisibility(View.VISIBLE);
			if (title instanceof String) {
				rightView.setText((String) title);
			} else if (title instanceof Integer) {
				rightView.setText((Integer) title);
			}
		}
	}

	public void resetRightImg(int rightimgs, View.OnClickListener onclick) {
		showRight();
		if (onclick != null)
			getView(TitleManager.rightView).setOnClickListener(onclick);
		ImageView rightView = (ImageView) getView(TitleManager.rightImage);
		rightView.setVisibility(View.VISIBLE);
		rightView.setImageResource(rightimgs);
	}
	/**
	 * 隐藏左边的按钮
	 */
	public void hideLeft() {
		// INVISIBLE keeps the button's space in the layout, so the title does not shift.
		getView(TitleManager.leftView).setVisibility(View.INVISIBLE);
	}
	/**
	 * 显示左边的按钮
	 */
	public void showLeft() {
		getView(TitleManager.leftView).setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏右边的按钮
	 */
	public void hideRight() {
		getView(TitleManager.rightView).setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示右边的按钮
	 */
	public void showRight() {
		getView(TitleManager.rightView).setVisibility(View.VISIBLE);
	}

	/**
	 * Works whether or not caching was on; afterwards getView calls findViewById every time.
	 */
	public void clear() {
		if (mViews != null) {
			mViews.clear();
		}
		mViews = null;

	}
}
