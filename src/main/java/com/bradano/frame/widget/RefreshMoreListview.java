/*
 * Touch events grow the header while the list is at its top, to half of the finger's downward
 * travel. On release the header either opens to full height and starts a refresh, or collapses.
 * refreshing and loadingMore block repeated requests until the owner calls stopRefresh or
 * stopLoadMore. The footer is attached only by setPullLoadEnable(true).
 */
package com.bradano.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down header and a load-more footer. Pulling down at the top past the
 * header's full height and releasing asks the listener to refresh; a tap on the footer, while
 * loading more is enabled, asks it for the next page.
 */
public class RefreshMoreListview extends ListView
{
	public interface IXListViewListener
	{
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	/**
	 * 60dp in pixels. It is the pull needed to refresh and the height the header holds while
	 * refreshing.
	 */
	private final int headerHeight;
	private IXListViewListener listener;
	/**
	 * Shown under the pull prompts; empty until setRefreshTime is called.
	 */
	private String refreshTime = "";
	/**
	 * -1 means no pull is under way. ACTION_DOWN sets it, and release resets it.
	 */
	private float lastY = -1;
	private boolean refreshing;
	private boolean loadingMore;

	public RefreshMoreListview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		// The header starts collapsed; setHeaderHeight also picks the prompt text.
		setHeaderHeight(0);
		// Added as not selectable, so taps on it are not list item clicks.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		// A quarter of the header height above and below the text, which is 15dp each at 60dp.
		footer.setPadding(0, headerHeight / 4, 0, headerHeight / 4);
		footer.setText("点击加载更多");
		footer.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Taps while a load runs are ignored, so the listener is asked once until
				// stopLoadMore.
				if (listener != null && !loadingMore)
				{
					loadingMore = true;
					footer.setText("正在加载...");
					listener.onLoadMore();
				}
			}
		});
	}

	public void setXListViewListener(IXListViewListener listener)
	{
		this.listener = listener;
	}

	public void setRefreshTime(String time)
	{
		refreshTime = time;
	}

	public void setPullLoadEnable(boolean enable)
	{
		// Enabling again while a footer is present does not add a second one.
		if (enable && getFooterViewsCount() == 0)
		{
			addFooterView(footer, null, false);
		}
		else if (!enable)
		{
			removeFooterView(footer);
		}
	}

	public void stopRefresh()
	{
		refreshing = false;
		// refreshing is cleared first, so the collapsed header gets the pull prompt rather than
		// the refreshing one.
		setHeaderHeight(0);
	}

	public void stopLoadMore()
	{
		loadingMore = false;
		footer.setText("点击加载更多");
	}

	private void setHeaderHeight(int height)
	{
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		// ListView measures a header of layout height 0 at its natural height: cap the text too.
		header.setHeight(height);
		// While refreshing, only the refreshing text is shown. Otherwise the release or pull
		// prompt is chosen by whether height reached headerHeight, and the last refresh time
		// follows it.
		header.setText(refreshing ? "正在刷新..." : (height >= headerHeight ? "松开刷新" : "下拉刷新") + "\n最近更新: " + refreshTime);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The header grows only when no refresh runs, a down was seen, the header row is first
			// visible, and the finger is below where it started.
			if (!refreshing && lastY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() > lastY)
			{
				// The cast comes before the division: a 151.6px drag gives 151, halved to 75px.
				setHeaderHeight((int) (ev.getY() - lastY) / 2);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Reads the height the last move set. Reaching headerHeight with a listener set starts
			// a refresh and holds the header open.
			if (!refreshing && header.getLayoutParams().height >= headerHeight && listener != null)
			{
				refreshing = true;
				setHeaderHeight(headerHeight);
				listener.onRefresh();
			}
			else if (!refreshing)
			{
				// A short pull, or one with no listener, springs back closed.
				setHeaderHeight(0);
			}
			lastY = -1;
			break;
		}
		// The event still reaches ListView, so scrolling and item clicks work as usual.
		return super.onTouchEvent(ev);
	}
}
