/*
 * Renders contacts as rows with name and phone. A letter header is shown only when a row's letter
 * differs from the previous row's, so a list sorted by letter gets one header per group.
 */
package com.bralarex.app.ldj4s.adapter;

import android.content.Context;
import android.view.View;

import com.bralarex.app.framework.adapter.CommonAdapter;
import com.bralarex.app.framework.bean.PersonBean;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.view.ViewHolder;
import com.bralarex.app.ldj4s.R;

import java.util.List;

public class ContactAdapter extends CommonAdapter<PersonBean> {

    public ContactAdapter(Context context, List<PersonBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Returns the letter of the item one position above, or an empty string for the first row.
     */
    public String getToNextPersonBean(int position) {
        return position == 0 ? "" : getItem(position - 1).getLetter();
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, PersonBean item) {
        // For letters A, A, B: row 1 matches A above it and hides its header, while row 2 compares
        // B with A and shows B. Both branches set the visibility explicitly, because a reused row
        // view may still carry the other state.
        if (StringUtil.sameStr(getToNextPersonBean(position), item.getLetter())) {
            viewHolder.setVisibility(R.id.alpha, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.alpha, View.VISIBLE);
            viewHolder.setText(R.id.alpha, item.getLetter());
        }
        viewHolder.setText(R.id.name, item.getName());
        viewHolder.setText(R.id.phone, item.getPhone());
    }

}
