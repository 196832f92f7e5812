/*
 * Shows order history rows with the car model and plate text. The right side shows an icon, a
 * background and a colored label chosen from the order's integer status. Text colors are read from
 * resources once, in the constructor, and reused for every row.
 */
package com.bralarex.app.ldj4s.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarex.app.framework.adapter.CommonAdapter;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.view.ViewHolder;
import com.bralarex.app.ldj4s.R;

import java.util.List;

public class HistoryAdapter extends CommonAdapter<FXJson> {
    /**
     * JSON keys read from each item; orderStart holds the key for the order's status.
     */
    private final String cartPlate = "cart_plate";
    private final String cartModels = "cart_models";
    private final String orderStart = "status";



    /**
     * Color ints are cached here so that convert does not look up resources for each row.
     */
    private int redText ;
    private int yellowText;
    private int grayText;
    private int greenText;
    private int blueText;

    public HistoryAdapter(Context context, List<FXJson> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        redText = context.getResources().getColor(R.color.im_red);
        yellowText = context.getResources().getColor(R.color.im_yellow);
        grayText = context.getResources().getColor(R.color.gray_light);
        greenText = context.getResources().getColor(R.color.im_green);
        blueText = context.getResources().getColor(R.color.im_blue);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, FXJson item) {
        viewHolder.setText(R.id.history_left_tv, item.getStr(cartModels));
        viewHolder.setText(R.id.history_crenter_tv, item.getStr(cartPlate));
        // Each status case sets the icon, the background, the label and the text color together,
        // so switching a row between statuses replaces all four.
        int startId = item.getInt(orderStart);
        ImageView im = (ImageView) viewHolder.getView(R.id.history_right_iv);
        TextView tv = (TextView) viewHolder.getView(R.id.history_right_tv);
        // Mapping: 0 red, 1 yellow, 2 blue, 3 green, 4 gray. Any other value matches no case and
        // leaves the image and label as they were.
        switch (startId) {
            case 0:
                im.setImageResource(R.drawable.i_dai_s);
                im.setBackgroundResource(R.drawable.im_red);
                tv.setText(R.string.order_start0);
                tv.setTextColor(redText);
                break;
            case 1:
                im.setImageResource(R.drawable.i_yi);
                im.setBackgroundResource(R.drawable.im_yellow);
                tv.setText(R.string.order_start1);
                tv.setTextColor(yellowText);
                break;
            case 2:
                im.setImageResource(R.drawable.i_zheng);
                im.setBackgroundResource(R.drawable.im_blue);
                tv.setText(R.string.order_start2);
                tv.setTextColor(blueText);
                break;
            case 3:
                im.setImageResource(R.drawable.i_wan);
                im.setBackgroundResource(R.drawable.im_green);
                tv.setText(R.string.order_start3);
                tv.setTextColor(greenText);
                break;
            case 4:
                im.setImageResource(R.drawable.i_xiao);
                im.setBackgroundResource(R.drawable.im_gray);
                tv.setText(R.string.order_start4);
                // The gray label uses the gray_light color, while its background is the im_gray
                // drawable.
                tv.setTextColor(grayText);
                break;
        }
    }

}
