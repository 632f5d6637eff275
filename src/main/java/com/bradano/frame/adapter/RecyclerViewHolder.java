/*
 * Wraps a RecyclerView item view in a ViewHolder cache, so each child view is found once by id.
 * Its chainable setters fill text, and load images through Universal Image Loader with the shared
 * BaseApplication.options.
 */
package com.bradano.frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.frame.base.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * A RecyclerView row; its views are looked up and cached by a ViewHolder.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder
{
	public TextView tv;
	public ImageView img;
	public LinearLayout layout;
	private final ViewHolder views;

	public RecyclerViewHolder(View itemView)
	{
		super(itemView);
		// The ViewHolder constructor also stores that holder as itemView's tag.
		views = new ViewHolder(itemView);
	}

	public View getView(int viewId)
	{
		return views.getView(viewId);
	}

	public RecyclerViewHolder setText(int viewId, String text)
	{
		views.setText(viewId, text);
		return this;
	}

	public RecyclerViewHolder setImageUrl(int viewId, String url, ImageLoadingListener listener)
	{
		// The cast fails unless viewId is an ImageView. The image arrives asynchronously, and
		// listener is told how loading goes.
		ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), BaseApplication.options, listener);
		return this;
	}
}
