/*
 * Abstract full-screen popup that holds a WheelTime date/time picker with cancel and confirm
 * buttons, shown at the bottom of the activity window. showTimer loads the given calendar into the
 * wheels before showing. On confirm, the subclass's isTimer receives the picked Calendar and its
 * return value decides whether the popup closes: true dismisses it, and false keeps it open so the
 * user can pick again. The isTimer flag from the constructor is passed unchanged to WheelTime.
 */
package com.bralarex.app.framework.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralarex.app.framework.view.wheelview.WheelTime;
import com.bralarex.app.ldj4s.R;

import java.util.Calendar;

public abstract class TimerPopup extends PopupWindow {

    private WheelTime wheelTime;
    private TextView cancel;
    private TextView sure;
    private boolean isTimer;
    private LayoutInflater mInflater;
    private Activity context;

    public TimerPopup(Activity context, boolean isTimer) {
        this.context = context;
        mInflater = context.getLayoutInflater();
        this.isTimer = isTimer;
        initView();
    }

    private void initView() {
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        setAnimationStyle(R.style.pop_anim_style);
        View rootView = mInflater.inflate(R.layout.popupwindow_time, null);
        View wheel = rootView.findViewById(R.id.include1);
        wheelTime = new WheelTime(wheel, isTimer);

        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Gives WheelTime the screen height in pixels; the display metrics are read only once,
        // when the popup is built.
        wheelTime.screenheight = metric.heightPixels;

        cancel = (TextView) rootView.findViewById(R.id.cancle);
        sure = (TextView) rootView.findViewById(R.id.sure);

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isTimer(wheelTime.getCalendar())) {
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling isTimer.
                dismiss();
            }
        });
        setContentView(rootView);
    }

    public void showTimer(Calendar calendar) {
        // The wheels are set before showing, so the popup opens on the calendar's values.
        wheelTime.initDateTimePicker(calendar);
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public abstract boolean isTimer(Calendar calendar);
}
