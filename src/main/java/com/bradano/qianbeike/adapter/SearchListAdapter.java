/*
 * Lists plain strings in a recycler view and forwards taps on each row's text to an optional click
 * listener, together with the row's position.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

	Context context;
	List<String> datasList;
	private OnViewClickListener onViewClickListener;

	public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
		this.onViewClickListener = onViewClickListener;
	}

	public SearchListAdapter(List<String> datas, Context context) {
		super();
		this.context = context;
		datasList = datas;

	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search, parent, false));
		return holder;
	}

	@Override
	public int getItemCount() {
		return datasList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
		holder.setText(R.id.item, datasList.get(position));
		// The listener field is read at click time rather than bind time, so a listener set after
		// binding still receives taps, and with none set a tap does nothing.
		holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onViewClickListener!=null){
					// Passes the position captured when this row was bound, not the holder's
					// current adapter position.
					onViewClickListener.onclick(v,position);
				}

			}
		});
	}
}
