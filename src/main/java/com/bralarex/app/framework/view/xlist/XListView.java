/*
 * Extends ListView with a header row whose height follows a downward drag and a footer whose
 * bottom padding grows with an upward drag. onTouchEvent sizes them while the finger moves. On
 * release it either keeps the header open at its content height and calls onRefresh, or calls
 * startLoadMore, which calls onLoadMore. The caller ends each one with stopRefresh or
 * stopLoadMore, which clear the busy flags. setHeaderHeight and updateFooter keep the arrow,
 * progress and hint views in step with those flags.
 */
package com.bralarex.app.framework.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralarex.app.ldj4s.R;

/**
 * A ListView with a pull-down refresh header (row 0, so item positions start at 1) and a
 * load-more footer that is pulled up or tapped.
 */
public class XListView extends ListView {

	/** Finger movement is divided by this, so the header follows more slowly than the finger. */
	private static final float OFFSET_RADIO = 1.8f;
	/** How far the footer must be pulled up before release loads more. */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private IXListViewListener mListener;
	/**
	 * -1 marks no touch in progress; the next event then takes its own y as the start.
	 */
	private float mLastY = -1;

	private View mHeaderView, mHeaderArrow, mHeaderProgress;
	private TextView mHeaderHint;
	/**
	 * mHeaderContentHeight is the full header size from resources and the release threshold;
	 * mHeaderHeight is the current pulled height.
	 */
	private int mHeaderContentHeight, mHeaderHeight;
	private boolean mEnablePullRefresh = true, mRefreshing;

	private View mFooterView, mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	private int mFooterPull;
	private boolean mEnablePullLoad, mPullLoading, mShowFooter;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The list row wraps its content, so the pulled height is set on an inner view.
		LinearLayout headerRow = new LinearLayout(context);
		mHeaderView = inflater.inflate(R.layout.xlistview_header, null);
		// Starts at height 0, so the header stays hidden until it is pulled.
		headerRow.addView(mHeaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		mHeaderArrow = mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderContentHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
		// Added as not selectable, so taps on the header are not item clicks.
		addHeaderView(headerRow, null, false);

		mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView, null, false);
		// Hides the footer content at first, since loading stays off until
		// setPullLoadEnable(true).
		updateFooter();
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		updateFooter();
	}

	/** Shows the footer as loading (true) until the first data arrives. */
	public void showFooterView(boolean show) {
		mShowFooter = show;
		updateFooter();
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void stopRefresh() {
		mRefreshing = false;
		// Collapsing after mRefreshing is cleared also puts the arrow back in place of the
		// progress bar.
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		updateFooter();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				// The header changes only while the top row is shown and the finger pulls down or
				// the header is already open, so moving up shrinks an open header.
				if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
					// Example: a 90 px finger move adds 90 / 1.8 = 50 px.
					setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RADIO));
					// Keeps the list at its top while the header grows.
					setSelection(0);
				} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
						&& (mFooterPull > 0 || deltaY < 0)) {
					// deltaY is negative when the finger moves up, so subtracting it grows the
					// pull.
					setFooterPull(mFooterPull - (int) (deltaY / OFFSET_RADIO));
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mLastY = -1;
				// A refresh starts only when the header was pulled past its full height and no
				// refresh is already running.
				boolean refresh = mEnablePullRefresh && !mRefreshing && mHeaderHeight > mHeaderContentHeight;
				if (refresh) {
					mRefreshing = true;
				}
				// While refreshing, the header stays open at its content height; otherwise it
				// collapses.
				setHeaderHeight(mRefreshing ? mHeaderContentHeight : 0);
				// Read before setFooterPull(0) clears it; a pull of 51 or more loads, while 50
				// does not.
				boolean load = mFooterPull > PULL_LOAD_MORE_DELTA;
				setFooterPull(0);
				if (refresh && mListener != null) {
					mListener.onRefresh();
				}
				if (load) {
					startLoadMore();
				}
				break;
		}
		// Always handed on to ListView, so normal scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		// Negative heights from upward drags clamp to 0.
		mHeaderHeight = Math.max(height, 0);
		mHeaderView.getLayoutParams().height = mHeaderHeight;
		mHeaderView.requestLayout();
		mHeaderArrow.setVisibility(mRefreshing ? View.GONE : View.VISIBLE);
		mHeaderProgress.setVisibility(mRefreshing ? View.VISIBLE : View.GONE);
		boolean ready = mHeaderHeight > mHeaderContentHeight;
		((ImageView) mHeaderArrow).setImageResource(ready ? R.drawable.refresh_list_pulling : R.drawable.refresh_list_pull);
		mHeaderHint.setText(mRefreshing ? R.string.xlistview_header_hint_loading
				: ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}

	private void setFooterPull(int pull) {
		mFooterPull = Math.max(pull, 0);
		// The bottom padding makes the footer taller by the pulled amount.
		mFooterView.setPadding(0, 0, 0, mFooterPull);
		mFooterHint.setText(mFooterPull > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		// Blocks a second load, whether from a tap or a release, until stopLoadMore clears the
		// flag.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		updateFooter();
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void updateFooter() {
		// Example: showFooterView(true) with loading disabled still shows the content, with the
		// progress bar in place of the hint.
		boolean loading = mShowFooter || mPullLoading;
		mFooterContent.setVisibility(loading || mEnablePullLoad ? View.VISIBLE : View.GONE);
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		mFooterHint.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
