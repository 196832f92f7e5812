/*
 * A tile view that inflates an image above a label from one layout and applies the BaseItemView
 * XML attributes to them. The attribute constructors inflate the children first, then set the
 * label from the text attributes and the image from the left-image source and background
 * attributes, recycling the TypedArray at the end. After that the label is read through getText
 * and written through the setText overloads.
 */
package com.bralarex.app.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.ldj4s.R;

/**
 * Tile with an image above a label. It reads the same BaseItemView styleable as LoginItemView but
 * uses only its text and left image attributes.
 */
public class MainItemView extends LinearLayout {
    private TextView text;
    private ImageView topImage;

    public MainItemView(Context context) {
        super(context);
    }

    public MainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public MainItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     */
    protected void initView() {
        // Inflating with this view as root places the layout's children inside the tile, so the
        // lookups below search this view.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_main_item, this);
        topImage = (ImageView) view.findViewById(R.id.item_im);
        text = (TextView) view.findViewById(R.id.item_tv);
    }

    /**
     * 初始化布局
     *
     * @param context
     * @param attrs
     */
    protected void initView(Context context, AttributeSet attrs) {
        // The children must be inflated before the attribute steps write to them.
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.BaseItemView);
        initText(ta);
        initImage(ta);
        // Recycled only after both steps have read from it.
        ta.recycle();

    }


    protected void initImage(TypedArray ta) {
        // The tile's image reuses the left-image attributes; 0 means absent, so the layout's image
        // stays.
        int imageRes = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageSrc, 0);
        if (imageRes != 0) {
            topImage.setImageResource(imageRes);
        }
        int backgroundRes = ta.getResourceId(R.styleable.BaseItemView_baseLeftImageBg, 0);
        if (backgroundRes != 0) {
            topImage.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * 初始化中间文本
     *
     * @param ta
     */
    protected void initText(TypedArray ta) {

        // No hint or visibility attribute is read here; colour, text and size are each applied
        // only when non-zero.
        int textColor = ta.getColor(R.styleable.BaseItemView_baseTextColor, 0);
        if (textColor != 0) {
            text.setTextColor(textColor);
        }
        int textR = ta.getResourceId(R.styleable.BaseItemView_baseText, 0);
        if (textR != 0) {
            text.setText(textR);
        }
        // Already converted to pixels, hence COMPLEX_UNIT_PX below.
        float size = ta.getDimension(R.styleable.BaseItemView_baseTextSize, 0);
        if (size != 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }


    /**
     * 获取文本信息
     *
     * @return
     */
    public String getText() {
        // Trimmed, so leading and trailing spaces are dropped.
        return text.getText().toString().trim();
    }

    /**
     * 设置文本信息
     *
     * @param resid
     */
    public void setText(int resid) {
        text.setText(resid);
    }

    /**
     * 设置文本信息
     *
     * @param sequence
     */
    public void setText(CharSequence sequence) {
        text.setText(sequence);
    }

    /**
     * 设置文本信息
     *
     * @param sequence
     */
    public void setText(String sequence) {
        // Input that StringUtil.isEmpty reports as empty becomes "" before it reaches the label.
        if (StringUtil.isEmpty(sequence)) {
            sequence = "";
        }
        text.setText(sequence);
    }
}
