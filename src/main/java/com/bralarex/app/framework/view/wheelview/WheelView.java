/*
 * Draws a vertical wheel of adapter strings, with the current item in the centre band and its
 * neighbours above and below, shifted by offset while moving. Drags feed scrollItems directly; a
 * fling starts a Scroller that the animator runnable steps every 16 ms, passing each change in
 * position to scrollItems. scrollItems turns the pixel offset into whole-item steps through
 * setCurrentItem, which tells the changed listeners. Start and finish of scrolling are reported
 * once per gesture, and a tap reports the item under the finger.
 */
package com.bralarex.app.framework.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.bralarex.app.ldj4s.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel showing an adapter's items around the current one. Dragging or flinging moves
 * the current item; the changed, scrolling and clicked listeners are told.
 */
public class WheelView extends View {

	/**
	 * Rows the view is measured to show; drawing goes one row further each way so items can slide
	 * in.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	/**
	 * The item height is twice this, so 24 gives 48 px rows.
	 */
	private int textSize = 24;
	/** Pixels the items are drawn below their rest place while scrolling. */
	private int offset;
	private boolean scrolling;
	private int lastScrollY;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable centerDrawable;
	private GestureDetector gestureDetector;
	private Scroller scroller;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any fling in progress, so the wheel halts under the finger.
				scroller.forceFinished(true);
				removeCallbacks(animator);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the old y minus the new y, so it is negated to give the downward
				// movement that scrollItems expects.
				scrollItems((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// The fling starts at y 0, so the base for the per-frame delta is reset to match.
				lastScrollY = 0;
				// Limits the fling to the wheel's total height either way; 12 items of 48 px give
				// ±576 px.
				int max = getItemsCount() * getItemHeight();
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
				postDelayed(animator, 16);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Example: with 48 px rows on a 240 px view, a tap at y=200 is 80 px below centre,
				// which rounds to 2, so currentItem+2 is reported if it exists.
				int index = currentItem + Math.round((e.getY() - getHeight() / 2f) / getItemHeight());
				if (index >= 0 && index < getItemsCount()) {
					for (OnWheelClickedListener l : clickingListeners) {
						l.onItemClicked(WheelView.this, index);
					}
				}
				return true;
			}
		});
	}

	private final Runnable animator = new Runnable() {
		@Override
		public void run() {
			boolean more = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			// Passes only the change since the last frame, because scrollItems adds it to offset.
			scrollItems(y - lastScrollY);
			lastScrollY = y;
			// When the fling ends, finishScrolling snaps offset to zero and drops any part-row
			// remainder.
			if (more && !scroller.isFinished()) {
				postDelayed(this, 16);
			} else {
				finishScrolling();
			}
		}
	};

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// keeps the current item inside the new item count
		setCurrentItem(currentItem);
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Clamps into range; with no adapter or no items this gives max(0, -1) = 0. Listeners run
		// only on a real change, so setting the same item is silent.
		index = Math.max(0, Math.min(index, getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : changingListeners) {
				l.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		// The item height depends on textSize, so the view is measured again.
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		return textSize * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize keeps the height of five rows unless the parent asks for an exact or smaller
		// size.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = getItemHeight();
		int center = getHeight() / 2;
		// The highlight band is one item high and centred vertically.
		centerDrawable.setBounds(0, center - h / 2, getWidth(), center + h / 2);
		centerDrawable.draw(canvas);
		paint.setTextSize(textSize);
		// Baseline shift that centres the text on the middle of its row.
		float baseline = -(paint.ascent() + paint.descent()) / 2;
		// Runs from -3 to 3, one row beyond the five visible ones on each side, so items moving in
		// under offset are already drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= getItemsCount()) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, center + i * h + offset + baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// After a drag without a fling the scroller has already finished, so lifting the finger
		// ends scrolling here; during a fling the animator ends it instead.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			finishScrolling();
		}
		return true;
	}

	/** Moves the items down by dy pixels, changing the current item each half item height. */
	private void scrollItems(int dy) {
		int h = getItemHeight();
		int item = currentItem;
		offset += dy;
		// Each time offset passes half a row, the item moves by one and offset shifts a full row;
		// with 48 px rows, offset 30 becomes item-1 and offset -18.
		while (offset > h / 2 && item > 0) {
			item--;
			offset -= h;
		}
		while (offset < -h / 2 && item < getItemsCount() - 1) {
			item++;
			offset += h;
		}
		// At the first or last item the wheel cannot move further that way, so any offset toward
		// the missing side is cleared.
		if (item == 0 && offset > 0 || item >= getItemsCount() - 1 && offset < 0) {
			offset = 0;
		}
		// Committing through setCurrentItem tells the changed listeners during the drag, not only
		// at its end.
		setCurrentItem(item);
		invalidate();
	}

	private void startScrolling() {
		// The flag makes a drag followed by a fling in one gesture report the start only once.
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		// Offset is reset even when no scroll was running, for example after a tap.
		offset = 0;
		invalidate();
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
		}
	}
}
