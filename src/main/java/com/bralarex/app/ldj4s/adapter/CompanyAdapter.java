/*
 * Binds each FXJson item to a list row by showing its company_name string. The row's convert view
 * is itself cast to TextView, so the item layout's root must be a TextView.
 */
package com.bralarex.app.ldj4s.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bralarex.app.framework.adapter.CommonAdapter;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.view.ViewHolder;

import java.util.List;

public class CompanyAdapter extends CommonAdapter<FXJson> {
    /**
     * Public JSON keys, so other code can read the same fields from the items this adapter holds.
     */
    public String json_company = "company_name";
    public String json_company_id = "company_id";

    public CompanyAdapter(Context context, List<FXJson> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, FXJson item) {
        TextView text = (TextView) viewHolder.getConvertView();
        text.setText(item.getStr(json_company));
    }
}
