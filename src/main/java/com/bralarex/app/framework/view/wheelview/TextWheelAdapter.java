/*
 * Adapts a list of any element type to the wheel contract, giving each element's text by index and
 * a fixed maximum length of 18.
 */
package com.bralarex.app.framework.view.wheelview;

import java.util.List;

/**
 *  @Description：TODO(文本适配器) 
 */
public class TextWheelAdapter<T> implements WheelAdapter {
    
    /**
     *  @Description：TODO 条目的最大长度
     */
    private static final int MAX_LENGTH = 18;
    /**
     *  @Description：TODO 文本条目列表
     */
    private List<T> items;
    
    /**
     *  @Description：TODO 初始化一个文本条目适配器
     *  @param items 文本条目列表
     */
    public TextWheelAdapter(List<T> items){
        this.items = items;
    }

    @SuppressWarnings("unchecked")
	@Override
    public String getItem(int index) {
        T t = items.get(index);
        // String elements are returned as they are; any other element goes through toString, so a
        // null element throws here.
        if(t instanceof String){
            return (String)t;
        }
        return t.toString();
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel gets zero items instead of failing on the
        // count.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getMaximumLength() {
        return MAX_LENGTH;
    }
}
