/*
 * Draws A-Z and # in 27 equal slots down the view's height and maps touch positions back to those
 * slots. Each down or move event finds the slot under the finger. The listener hears only when
 * that slot differs from the last one, so holding still reports nothing. Up or cancel clears the
 * choice, so touching the same letter again reports it again.
 */
package com.bralarex.app.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of the letters A-Z and #. Touching or sliding over it reports each letter the
 * finger moves onto.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Index of the letter under the finger, -1 when not touched. */
	private int choose = -1;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each letter gets height/27 pixels; the text size is 80% of that or of the width,
		// whichever is smaller.
		float single = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(single * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			// Subtracting half of ascent plus descent centres the glyph in its slot; a 540 px view
			// gives 20 px slots centred at 10, 30, 50 and so on.
			float y = single * i + single / 2 - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// Example: on a 540 px view a touch at y=100 gives 100/540*27 = 5, the letter F; y=540
			// or below gives 27 or more, which the check drops.
			int c = (int) (event.getY() / getHeight() * LETTERS.length);
			if (c != choose && c >= 0 && c < LETTERS.length) {
				choose = c;
				if (listener != null) {
					listener.onTouchingLetterChanged(LETTERS[c]);
				}
			}
		} else {
			choose = -1;
		}
		// Always consumes the event, so the move and up events keep coming to this view.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
