/*
 * Caches a list row's child views by id in a SparseArray and stores itself as the row's tag. When
 * the ListView hands back a recycled row, get returns its holder instead of inflating and
 * searching again.
 */
package com.bradano.frame.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list row and the views found in it, kept as the row's tag.
 */
public class ViewHolder
{
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	ViewHolder(View convertView)
	{
		this.convertView = convertView;
		// get casts this tag back, so nothing else may replace the row's tag.
		convertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId)
	{
		if (convertView == null)
		{
			// Passing parent with attachToRoot false applies the layout's own params without
			// adding the row; the ListView adds it.
			return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
		}
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView()
	{
		return convertView;
	}

	public View getView(int viewId)
	{
		View view = views.get(viewId);
		if (view == null)
		{
			// Only the first lookup of a found id searches the row; later calls hit the cache.
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public ViewHolder setText(int viewId, String text)
	{
		((TextView) getView(viewId)).setText(text);
		return this;
	}
}
