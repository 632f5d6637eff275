/*
 * Adapts a list to ListView rows. getView gets a row and its holder from ViewHolder.get, passes
 * the holder and that row's item to the subclass's convert, and returns the row view. A subclass
 * only binds fields in convert and never inflates or looks up rows itself.
 */
package com.bradano.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list, one layout per row; subclasses fill each row in convert.
 */
public abstract class AppAdapter<T> extends BaseAdapter
{
	protected List<T> mDatas;
	protected Context mContext;
	protected int layoutId;

	public AppAdapter(List<T> datas, Context context, int layoutId)
	{
		this.mDatas = datas;
		this.mContext = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount()
	{
		// A null list shows as zero rows, so getItem is not reached.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position)
	{
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just its position, so ids change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled convertView brings back its cached holder; with no convertView, layoutId is
		// inflated afresh.
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder holder, T t, int position);
}
