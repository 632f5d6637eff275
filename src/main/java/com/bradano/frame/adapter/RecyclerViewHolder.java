package com.bradano.frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.frame.base.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * A RecyclerView row with its looked-up views cached by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder
{
	public TextView tv;
	public ImageView img;
	public LinearLayout layout;
	private final SparseArray<View> views = new SparseArray<View>();

	public RecyclerViewHolder(View itemView)
	{
		super(itemView);
	}

	public View getView(int viewId)
	{
		View view = views.get(viewId);
		if (view == null)
		{
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public RecyclerViewHolder setText(int viewId, String text)
	{
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	public RecyclerViewHolder setImageUrl(int viewId, String url, ImageLoadingListener listener)
	{
		ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), BaseApplication.options, listener);
		return this;
	}
}
