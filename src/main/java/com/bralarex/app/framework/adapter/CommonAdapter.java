/*
 * Base list adapter that turns a list of items into rows. getView takes the ViewHolder from a
 * recycled row's tag, or inflates itemLayoutId and wraps it in a new one. It then passes the
 * holder, the position and the item to the subclass's convert. The list is held by reference, so
 * later changes to it show only after the adapter is notified.
 */
package com.bralarex.app.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralarex.app.framework.view.ViewHolder;

import java.util.List;

/**
 * 通用的列表适配器, 子类在 convert 中绑定一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> mDatas;
    protected int itemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // Throws if mDatas is null; the list's size is read again on each call.
        return mDatas.size();
    }

    /**
     * 位置不在列表内(如列表的头尾行)时返回 null
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must have been built here, because its tag is cast to ViewHolder and the
        // ViewHolder constructor is what sets that tag.
        ViewHolder viewHolder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        convert(viewHolder, position, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, int position, T item);
}
