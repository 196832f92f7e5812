/*
 * Fills each grid cell from a MainItem. The icon image, its background and the title text are all
 * taken directly from the item, with no per-position logic.
 */
package com.bralarex.app.ldj4s.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarex.app.framework.adapter.CommonAdapter;
import com.bralarex.app.framework.bean.MainItem;
import com.bralarex.app.framework.view.ViewHolder;
import com.bralarex.app.ldj4s.R;

import java.util.List;

public class MainGridAdapter extends CommonAdapter<MainItem> {

    public MainGridAdapter(Context context, List<MainItem> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, MainItem item) {
        ImageView image = (ImageView) viewHolder.getView(R.id.item_im);
        TextView text = (TextView) viewHolder.getView(R.id.item_tv);
        // The item's image is set as the ImageView's content and drawn over the separate
        // background resource set on the next line.
        image.setImageResource(item.getSrcId());
        image.setBackgroundResource(item.getResidbg());
        text.setText(item.getTitle());
    }
}
