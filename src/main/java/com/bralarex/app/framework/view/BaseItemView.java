/*
 * Custom row view that inflates a layout with a left image, a text view, an edit field, a right
 * image and a divider line, then configures them from the BaseItemView XML attributes. The isText
 * flag picks whether getText, setText and setHint act on the edit field (true) or the text view
 * (false). Clicks on the images or text view reach an OnBaseItemOnClick callback as this view's id
 * ORed with the child's id.
 */
package com.bralarex.app.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class BaseItemView extends LinearLayout {
	
	private Context mContext;
	private OnBaseItemOnClick onBaseItemClick;
	private View.OnClickListener onclick;
	private ImageView leftimage;
	private ImageView rightimage;
	private EditText edit;
	private TextView text;
	private View line;
	
	/**
	 * Starts false; updated only by the two private visibility setters.
	 */
	private boolean isText = false;

	public BaseItemView(Context context) {
		super(context);
	}
	
	public BaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs);
	}

	public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context,attrs);
	}
	
	
	/**
	 * Inflating with this as the root attaches the layout's children directly to this
	 * LinearLayout, so findViewById can locate them.
	 */
	protected void initView(){
		LinearLayout.LayoutParams mLayoutParams=new  LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(mLayoutParams);
		setOrientation(LinearLayout.VERTICAL); 
		
		// 初始化默认的View
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_base_item, this);
		leftimage = (ImageView) view.findViewById(R.id.base_leftImage);
		rightimage = (ImageView) view.findViewById(R.id.base_rightImage);
		edit = (EditText) view.findViewById(R.id.base_edit);
		text = (TextView) view.findViewById(R.id.base_text);
		line = view.findViewById(R.id.base_line);
	}
	
	protected void initView(Context context, AttributeSet attrs){
		// mContext must be assigned before initView(), which inflates with it.
		mContext = context;
		initView();
		TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.BaseItemView);
		// Order matters: setEditVisibility runs after setTextVisibility, so isText ends up
		// following the edit field's visibility.
		initText(ta);
		initEdit(ta);
		initLeftImage(ta);
		initRightImage(ta);
		initLine(ta);
		// Recycle returns the TypedArray to the pool, so every attribute read has to happen before
		// it.
		ta.recycle();
	}
	
	protected void initLine(TypedArray ta) {
		// Divider and left image default to shown; the right image defaults to hidden.
		boolean isShow = ta.getBoolean(R.styleable.BaseItemView_baseLineShow,true);
		setLineVisibility(isShow);
		
		// A resource id of 0 means the attribute is absent, so the layout's own background stays.
		int bg = ta.getResourceId(R.styleable.BaseItemView_baseLineBg,0);
		if (bg!=0) {
			line.setBackgroundResource(bg);
		}
	}

	protected void initLeftImage(TypedArray ta) {
		boolean isShow = ta.getBoolean(R.styleable.BaseItemView_baseLeftImageShow,true);
		setLeftVisibility(isShow);
		
		int src = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageSrc,0);
		if (src!=0) {
			leftimage.setImageResource(src);
		}
		
		int bg = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageBg,0);
		if (bg!=0) {
			leftimage.setBackgroundResource(bg);
		}
	}

	protected void initRightImage(TypedArray ta) {
		boolean isShow = ta.getBoolean(R.styleable.BaseItemView_baseRightImageShow,false);
		setRightVisibility(isShow);
		
		int src = ta.getResourceId(R.styleable.BaseItemView_baseRightImageSrc,0);
		if (src!=0) {
			rightimage.setImageResource(src);
		}
		
		int bg = ta.getResourceId(R.styleable.BaseItemView_baseRightImageBg,0);
		if (bg!=0) {
			rightimage.setBackgroundResource(bg);
		}
	}

	protected void initText(TypedArray ta) {
		// baseHint is read by initEdit as well, so the text view and the edit field share one hint.
		int textHint = ta.getResourceId(R.styleable.BaseItemView_baseHint,0);
		if (textHint!=0) {
			text.setHint(textHint);
		}
		
		boolean isTextShow = ta.getBoolean(R.styleable.BaseItemView_baseTextShow,true);
		setTextVisibility(isTextShow);
		
		// A color of 0 counts as unset, so fully transparent black cannot be applied through this
		// attribute.
		int textColor = ta.getColor(R.styleable.BaseItemView_baseTextColor,0);
		if (textColor!=0) {
			text.setTextColor(textColor);
		}
		
		// Read as a resource id, so only a resource reference is applied; getResourceId returns
		// the default 0 for anything else.
		int textR = ta.getResourceId(R.styleable.BaseItemView_baseText,0);
		if (textR!=0) {
			text.setText(textR);
		}
		
		// getDimension already converts to pixels, hence the PX unit.
		float size = ta.getDimension(R.styleable.BaseItemView_baseTextSize,0);
		if (size!=0) {
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	protected void initEdit(TypedArray ta) {
		int textHint = ta.getResourceId(R.styleable.BaseItemView_baseHint,0);
		if (textHint!=0) {
			edit.setHint(textHint);
		}
		
		// The edit field is hidden by default; with default attributes isText therefore ends false
		// and text accessors use the text view.
		boolean isEditShow = ta.getBoolean(R.styleable.BaseItemView_baseEditShow,false);
		setEditVisibility(isEditShow);
		
		int textColor = ta.getColor(R.styleable.BaseItemView_baseEditColor,0);
		if (textColor!=0) {
			edit.setTextColor(textColor);
		}
		
		int text = ta.getResourceId(R.styleable.BaseItemView_baseEdit,0);
		if (text!=0) {
			edit.setText(text);
		}
		
		float size = ta.getDimension(R.styleable.BaseItemView_baseEditSize,0);
		if (size!=0) {
			edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	
	/**
	 * Hiding the text view makes the edit field the active target; showing it makes the text view
	 * active.
	 */
	private void setTextVisibility(boolean views) {
		if (views) {
			isText = false;
			text.setVisibility(View.VISIBLE);
		}else {
			isText =true;
			text.setVisibility(View.GONE);
		}
	}
	
	private void setEditVisibility(boolean views) {
		if (views) {
			isText = true;
			edit.setVisibility(View.VISIBLE);
		}else {
			isText =false;
			edit.setVisibility(View.GONE);
		}
	}
		
	/**
	 * Shows exactly one of the two and leaves isText equal to isViews; true gives text gone, edit
	 * visible, isText true.
	 */
	public void setEdtiOrTextVisibility(boolean isViews) {
		setTextVisibility(!isViews);
		setEditVisibility( isViews); 
	}
	
	public void setLeftVisibility(int views) {
		leftimage.setVisibility(views);
	}
	
	public void setLeftVisibility(boolean isViews) {
		if (isViews) {
			setLeftVisibility(View.VISIBLE);
		}else {
			setLeftVisibility(View.GONE);
		}
	}
	
	public void setRightVisibility(int views) {
		rightimage.setVisibility(views);
	}
	
	public void setRightVisibility(boolean isViews) {
		if (isViews) {
			setRightVisibility(View.VISIBLE);
		}else {
			setRightVisibility(View.GONE);
		}
	}
	
	public void setLineVisibility(int views) {
		line.setVisibility(views);;
	}
	
	public void setLineVisibility(boolean isViews) {
		if (isViews) {
			setLineVisibility(View.VISIBLE);
		}else {
			setLineVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Returns the active view's content trimmed, e.g. "  abc " becomes "abc".
	 */
	public String getText() {
		String str = "";
		if (isText) {
			str = edit.getText().toString().trim();
		}else {
			str = text.getText().toString().trim();
		}
		return str;
	}
	
	public void setText(int resid) {
		if (isText) {
			edit.setText(resid);
		}else {
			text.setText(resid);
		}
	}

	public void setText(CharSequence sequence) {
		if (isText) {
			edit.setText(sequence);
		}else {
			text.setText(sequence);
		}
	}
	
	/**
	 * Input that StringUtil.isEmpty accepts is replaced with "" before it is set.
	 */
	public void setText(String sequence) {
		if (StringUtil.isEmpty(sequence)) {
			sequence = "";
		}
		if (isText) {
			edit.setText(sequence);
		}else {
			text.setText(sequence);
		}
	}
	
	public EditText getViewEdit() {
		return edit;
	}
	
	public TextView getViewText() {
		return text;
	}
	
	public View getViewLine() {
		return line;
	}
	
	public ImageView getViewLeftImage() {
		return leftimage;
	}
	
	public ImageView getViewRightImage() {
		return rightimage;
	}
	
	/**
	 * Applies to this whole row, mapping false to GONE rather than INVISIBLE.
	 */
	public void setVisibility(boolean visibility){
		if (visibility) {
			setVisibility(View.VISIBLE);
		}else {
			setVisibility(View.GONE);
		}
	}	

	
	
	public int getIdRightImage() {
		// The reported id is a bitwise OR, e.g. row id 0x10 with child id 0x03 gives 0x13.
		return this.getId() | rightimage.getId();
	}

	public int getIdTextView() {
		return this.getId() | text.getId();
	}
	
	
	
	/**
	 * The right image is made visible first so the animation can be seen; cleanRightAnimation
	 * clears it and hides the image again.
	 */
	public void startRightImageAnimation(int anim) {
		setRightVisibility(true);
		Animation animation = AnimationUtils.loadAnimation(getContext(), anim); 
		rightimage.startAnimation(animation);
	}
	
	public void cleanRightAnimation() {
		rightimage.clearAnimation();
		setRightVisibility(false);
	}
	
	public int getIdLeftImage() {
		return this.getId() | leftimage.getId();
	}
	
	/**
	 * Lazily creates one listener shared by all three children. It tells the source apart by child
	 * id and checks onBaseItemClick at click time, so the callback can be set before or after the
	 * click methods.
	 */
	private void initOnClick() {
		if (onclick == null) {
			onclick = new OnClickListener() {
				public void onClick(View v) {
					if(onBaseItemClick != null){

						if(v.getId() == (rightimage.getId())){
							onBaseItemClick.onBaseItemOnClick(getIdRightImage());
							
						}else if (v.getId() == (leftimage.getId())) {
							onBaseItemClick.onBaseItemOnClick(getIdLeftImage());
						}else if (v.getId() == (text.getId())){
							onBaseItemClick.onBaseItemOnClick(getIdTextView());
						}

					}
				}
			};
		}
	}
	
	public void setOnBaseItemOnClick(OnBaseItemOnClick onBaseItem){
		this.onBaseItemClick = onBaseItem;
	}
	
	/**
	 * Setting the callback alone attaches no listener; each child needs its own setOnClick call.
	 */
	public void setOnClickRightImage(){
		initOnClick();
		rightimage.setOnClickListener(onclick);
	};
	
	public void setOnClickLeftImage(){
		initOnClick();
		leftimage.setOnClickListener(onclick);
	};
	
	public void setOnClickTextView(){
		initOnClick();
		text.setOnClickListener(onclick);
	};
	
	public void setRightImage(int resId){
		rightimage.setImageResource(resId);
	}
	
	/**
	 * Like setText, the hint goes to whichever view isText marks as active.
	 */
	public void setHint(int resid) {
		if (isText) {
			edit.setHint(resid);;
		}else {
			text.setHint(resid);
		}
	}
	public void setHint(String hint) {
		if (isText) {
			edit.setHint(hint);;
		}else {
			text.setHint(hint);
		}
	}
	
}
