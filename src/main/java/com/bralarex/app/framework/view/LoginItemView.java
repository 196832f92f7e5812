/*
 * A login-form row: a horizontal LinearLayout holding a left icon, a label, an edit box and a
 * right icon, all inflated from one layout and styled from BaseItemView XML attributes. The
 * attribute constructors inflate the children, then apply the label, edit box, left icon and right
 * icon attributes in that order and recycle the attributes. The isText flag says whether the edit
 * box or the label is the active field, and getText, setText and setHint act on whichever one it
 * selects. setEditPassword and setEditText switch the edit box's input type and swap the right
 * icon, and right-icon clicks reach an OnBaseItemOnClick listener once setOnRightImageClick has
 * run.
 */
package com.bralarex.app.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralarex.app.framework.interfaces.OnBaseItemOnClick;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.ldj4s.R;

public class LoginItemView extends LinearLayout {
	private TextView text;// 文本
	private EditText edit;// 编辑区
	private ImageView leftimage;// 左边视图
	private ImageView rightimage;// 右边视图
	/**
	 * True when the edit box is the active field; whichever of setTextVisibility and
	 * setEditVisibility ran last decides it.
	 */
	private boolean isText = false;// 是为文本框
	/**
	 * Receives right-icon clicks, but a click handler is attached only if this is set before
	 * setOnRightImageClick runs.
	 */
	private OnBaseItemOnClick onBaseItem;
	/**
	 * Records which of setEditPassword and setEditText ran last; isPassword returns it.
	 */
	private boolean isPassword = false;

	public LoginItemView(Context context) {
		super(context);
	}

	public LoginItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);

	}

	public LoginItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	/**
	 * 初始化布局
	 */
	protected void initView() {
		// The row fills the parent's width, takes its height from its content and is centred
		// vertically.
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		setLayoutParams(params);
		setOrientation(HORIZONTAL);
		// Inflating with this row as root attaches the layout's children to the row itself, so
		// view is the row and the lookups below search its children.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_login_item, this);
		leftimage = (ImageView) view.findViewById(R.id.base_leftImage);
		rightimage = (ImageView) view.findViewById(R.id.base_rightImage);
		edit = (EditText) view.findViewById(R.id.base_edit);
		text = (TextView) view.findViewById(R.id.base_text);
	}

	/**
	 * 初始化布局
	 * 
	 * @param context
	 * @param attrs
	 */
	protected void initView(Context context, AttributeSet attrs) {
		// The children must exist before any attribute step writes to them.
		initView();
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.BaseItemView);
		// initEdit runs after initText, so its setEditVisibility call decides isText: with
		// baseEditShow left at its default false, isText ends false and the label is the active
		// field.
		initText(ta);
		initEdit(ta);
		initLeftImage(ta);
		initRightImage(ta);
		// One TypedArray serves all four steps and is recycled only after each has read from it.
		ta.recycle();

	}

	/**
	 * 初始化左侧图片
	 * 
	 * @param ta
	 */
	protected void initLeftImage(TypedArray ta) {
		// The left image is shown by default.
		boolean isShow = ta.getBoolean(R.styleable.BaseItemView_baseLeftImageShow, true);
		setLeftVisibility(isShow);
		int imageRes = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageSrc, 0);
		// A resource id of 0 means the attribute is absent, so the image from the layout stays.
		if (imageRes != 0) {
			leftimage.setImageResource(imageRes);
		}
		int backgroundRes = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageBg, 0);
		if (backgroundRes != 0) {
			leftimage.setBackgroundResource(backgroundRes);
		}
	}

	/**
	 * 初始化右侧图片
	 * 
	 * @param ta
	 */
	protected void initRightImage(TypedArray ta) {
		// Unlike the left icon, the right icon is hidden unless baseRightImageShow is true.
		boolean isShow = ta.getBoolean(R.styleable.BaseItemView_baseRightImageShow, false);
		setRightVisibility(isShow);
		int imageRes = ta.getResourceId(R.styleable.BaseItemView_baseRightImageSrc, 0);
		if (imageRes != 0) {
			rightimage.setImageResource(imageRes);
		}
		int backgroundRes = ta.getResourceId(R.styleable.BaseItemView_baseRightImageBg, 0);
		if (backgroundRes != 0) {
			rightimage.setBackgroundResource(backgroundRes);
		}
	}

	/**
	 * 初始化中间文本
	 * 
	 * @param ta
	 */
	protected void initText(TypedArray ta) {
		// baseHint supplies the hint for both the label and the edit box.
		int hintText = ta.getResourceId(R.styleable.BaseItemView_baseHint, 0);
		if (hintText != 0) {
			text.setHint(hintText);
		}
		boolean isTextShow = ta.getBoolean(R.styleable.BaseItemView_baseTextShow, true);
		setTextVisibility(isTextShow);
		int textColor = ta.getColor(R.styleable.BaseItemView_baseTextColor, 0);
		// A colour of 0 counts as absent and the layout's colour stays.
		if (textColor != 0) {
			text.setTextColor(textColor);
		}
		int textR = ta.getResourceId(R.styleable.BaseItemView_baseText, 0);
		if (textR != 0) {
			text.setText(textR);
		}
		// getDimension already converts the XML value to pixels, hence COMPLEX_UNIT_PX below; for
		// example 16sp at a scaled density of 2 arrives as 32.0.
		float size = ta.getDimension(R.styleable.BaseItemView_baseTextSize, 0);
		if (size != 0) {
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	/**
	 * 初始化编辑框
	 * 
	 * @param ta
	 */
	protected void initEdit(TypedArray ta) {
		int hintText = ta.getResourceId(R.styleable.BaseItemView_baseHint, 0);
		if (hintText != 0) {
			edit.setHint(hintText);
		}

		// The edit box is hidden unless baseEditShow is true, and this call also sets isText.
		boolean isEditShow = ta.getBoolean(R.styleable.BaseItemView_baseEditShow, false);
		setEditVisibility(isEditShow);

		int textColor = ta.getColor(R.styleable.BaseItemView_baseEditColor, 0);
		if (textColor != 0) {
			edit.setTextColor(textColor);
		}

		int textR = ta.getResourceId(R.styleable.BaseItemView_baseEdit, 0);
		if (textR != 0) {
			edit.setText(textR);
		}

		float size = ta.getDimension(R.styleable.BaseItemView_baseEditSize, 0);
		if (size != 0) {
			edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	/**
	 * Showing the label makes it the active field (isText false); hiding it makes the edit box
	 * active.
	 */
	private void setTextVisibility(boolean visible) {
		if (visible) {
			isText = false;
			text.setVisibility(View.VISIBLE);
		} else {
			isText = true;
			text.setVisibility(View.GONE);
		}
	}

	/**
	 * Mirror of setTextVisibility: a visible edit box sets isText true, a hidden one sets it
	 * false.
	 */
	private void setEditVisibility(boolean visible) {
		if (visible) {
			isText = true;
			edit.setVisibility(View.VISIBLE);
		} else {
			isText = false;
			edit.setVisibility(View.GONE);
		}
	}

	/**
	 * true shows the edit box and hides the label, false does the reverse; the edit call runs
	 * last, so isText ends equal to isViews.
	 */
	public void setEdtiOrTextVisibility(boolean isViews) {
		setTextVisibility(!isViews);
		setEditVisibility(isViews);
	}

	/**
	 * 左测图片是否显示
	 * 
	 * @param visibility
	 */
	public void setLeftVisibility(int visibility) {
		leftimage.setVisibility(visibility);
	}

	/**
	 * 左测图片是否显示
	 * 
	 * @param isViews
	 */
	public void setLeftVisibility(boolean isViews) {
		if (isViews) {
			setLeftVisibility(View.VISIBLE);
		} else {
			setLeftVisibility(View.GONE);
		}
	}

	/**
	 * 右测图片是否显示
	 * 
	 * @param visibility
	 */
	public void setRightVisibility(int visibility) {
		rightimage.setVisibility(visibility);
	}

	/**
	 * 右测图片是否显示
	 * 
	 * @param isViews
	 */
	public void setRightVisibility(boolean isViews) {
		if (isViews) {
			setRightVisibility(View.VISIBLE);
		} else {
			setRightVisibility(View.GONE);
		}
	}

	/**
	 * 获取文本信息
	 * 
	 * @return
	 */
	public String getText() {
		// Reads the field chosen by isText and trims it, so "  abc " comes back as "abc".
		String str = "";
		if (isText) {
			str = edit.getText().toString().trim();
		} else {
			str = text.getText().toString().trim();
		}
		return str;
	}

	/**
	 * 设置文本信息
	 * 
	 * @param resid
	 */
	public void setText(int resid) {
		if (isText) {
			edit.setText(resid);
		} else {
			text.setText(resid);
		}

	}

	/**
	 * 设置文本信息
	 * 
	 * @param sequence
	 */
	public void setText(CharSequence sequence) {
		if (isText) {
			edit.setText(sequence);
		} else {
			text.setText(sequence);
		}
	}

	/**
	 * 设置文本信息
	 * 
	 * @param sequence
	 */
	public void setText(String sequence) {
		// Input that StringUtil.isEmpty reports as empty is replaced by "" before it reaches the
		// active field.
		if (StringUtil.isEmpty(sequence)) {
			sequence = "";
		}
		if (isText) {
			edit.setText(sequence);
		} else {
			text.setText(sequence);
		}
	}

	/**
	 * 获取编辑框
	 * 
	 * @return
	 */
	public EditText getViewEdit() {
		return edit;
	}

	public void setEditPassword() {
		isPassword = true;
		// The password variation masks the characters, and the right icon switches to ic_yan_off
		// to match.
		edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		rightimage.setImageResource(R.drawable.ic_yan_off);
		// After the input type changes, the cursor is moved to the end so typing continues after
		// the existing text.
		setEditSelection();
	}

	public void setEditSelection() {
		// The cursor goes after the last character; with "abc" in the box the selection is set to
		// 3.
		int leng = edit.getText().toString().length();
		edit.setSelection(leng);
	}

	public void setEditText() {
		isPassword = false;
		rightimage.setImageResource(R.drawable.ic_yan);
		// The plain text class without the password variation shows the characters as typed.
		edit.setInputType(InputType.TYPE_CLASS_TEXT);
		setEditSelection();
	}

	public boolean isPassword() {
		return isPassword;
	}

	/**
	 * 获取文本
	 * 
	 * @return
	 */
	public TextView getViewText() {
		return text;
	}

	/**
	 * 获取左侧图片
	 * 
	 * @return
	 */
	public ImageView getViewLeftImage() {
		return leftimage;
	}

	/**
	 * 获取右侧图片
	 * 
	 * @return
	 */
	public ImageView getViewRightImage() {
		return rightimage;
	}

	/**
	 * 设置 itemView的可见度
	 * 
	 * @param visibility
	 */
	public void setVisibility(boolean visibility) {
		// Boolean form of View.setVisibility; false uses GONE, so the row also gives up its space.
		if (visibility) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}

	/**
	 * 获取点击控件ID
	 * 
	 * @return 控件ID
	 */
	public int getIdRightImage() {
		// The ids are added, so each row gives a value of its own.
		return getId() + rightimage.getId();
	}

	/**
	 * 获取点击控件名称ID
	 * 
	 * @return 控件ID
	 */
	public int getIdTextView() {
		// Combines the row's id and the label's id with bitwise OR; for example 0x10 | 0x03 gives
		// 0x13.
		return getId() | text.getId();
	}

	/**
	 * 添加动画
	 * 
	 * @param anim
	 */
	public void startRightImageAnimation(int anim) {
		// The icon is made visible before the animation starts; cleanRightAnimation undoes both.
		setRightVisibility(true);
		Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
		rightimage.startAnimation(animation);
	}

	/**
	 * 清除动画
	 */
	public void cleanRightAnimation() {
		// The animation is stopped first, then the icon is hidden.
		rightimage.clearAnimation();
		setRightVisibility(false);
	}

	/**
	 * 获取点击控件ID
	 * 
	 * @return 控件ID
	 */
	public int getIdLeftImage() {
		// Same bitwise OR as getIdTextView, with the left icon's id.
		return getId() | leftimage.getId();
	}

	public void setRightImage(int resId) {
		rightimage.setImageResource(resId);
	}

	/**
	 * 设置hint
	 * 
	 * @param resid
	 */
	public void setHint(int resid) {
		// Goes to the active field only; baseHint was applied to both fields during inflation.
		if (isText) {
			edit.setHint(resid);
		} else {
			text.setHint(resid);
		}
	}

	/**
	 * 设置hint
	 * 
	 * @param hint
	 */
	public void setHint(String hint) {
		if (isText) {
			edit.setHint(hint);
		} else {
			text.setHint(hint);
		}
	}

	public void setOnBaseItemOnClick(OnBaseItemOnClick onClick) {
		this.onBaseItem = onClick;
	}

	public void setOnRightImageClick() {
		// The handler is attached only if a listener is already set; it reads onBaseItem at click
		// time, so a later replacement listener is the one called.
		if (onBaseItem != null)
			rightimage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reports getIdRightImage, which combines this row's id with the icon's id.
					onBaseItem.onBaseItemOnClick(getIdRightImage());
				}
			});
	}
}
