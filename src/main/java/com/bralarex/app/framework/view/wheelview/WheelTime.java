package com.bralarex.app.framework.view.wheelview;

import android.view.View;

import com.bralarex.app.ldj4s.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour and minute wheels over the picker_time layout. Without isTimer the hour
 * and minute wheels are hidden.
 */
public class WheelTime {

	private static final int START_YEAR = 1990, END_YEAR = 2100;

	/** Screen height in pixels; the wheel text size is taken from it. */
	public int screenheight;
	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;

	public WheelTime(View view, boolean isTimer) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hour);
		wv_mins = (WheelView) view.findViewById(R.id.min);
		wv_year.setAdapter(new TextWheelAdapter<String>(numbers(START_YEAR, END_YEAR)));
		wv_month.setAdapter(new TextWheelAdapter<String>(numbers(1, 12)));
		wv_hours.setAdapter(new TextWheelAdapter<String>(numbers(0, 23)));
		wv_mins.setAdapter(new TextWheelAdapter<String>(numbers(0, 59)));
		updateDays();
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		wv_year.addChangingListener(listener);
		wv_month.addChangingListener(listener);
		if (!isTimer) {
			wv_hours.setVisibility(View.GONE);
			wv_mins.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts the wheels on the calendar's date and time, or on now when it is null.
	 */
	public void initDateTimePicker(Calendar calendar) {
		Calendar c = calendar == null ? Calendar.getInstance() : calendar;
		int textSize = screenheight / 100 * 4;
		for (WheelView wv : new WheelView[] { wv_year, wv_month, wv_day, wv_hours, wv_mins }) {
			wv.setTextSize(textSize);
		}
		wv_year.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);
		wv_month.setCurrentItem(c.get(Calendar.MONTH));
		wv_day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
		wv_hours.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
		wv_mins.setCurrentItem(c.get(Calendar.MINUTE));
	}

	/** The date and time on the wheels, seconds zero. */
	public Calendar getCalendar() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), wv_day.getCurrentItem() + 1,
				wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
		return c;
	}

	/** Gives the day wheel the number of days of the chosen month. */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
		wv_day.setAdapter(new TextWheelAdapter<String>(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
	}

	private static List<String> numbers(int from, int to) {
		List<String> list = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			list.add(String.format("%02d", i));
		}
		return list;
	}
}
