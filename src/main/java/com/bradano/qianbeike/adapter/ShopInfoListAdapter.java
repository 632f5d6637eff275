/*
 * Shows a fixed two-row list in which every row hosts its own vertical nested list. On each bind,
 * the row's inner recycler view gets a fresh list of fifteen entries named i0 to i14, a new
 * adapter over them and a new vertical layout manager, so nothing carries over between binds.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.Type_TypeListsBean;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情數據adapter
 */
public class ShopInfoListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
	/**
	 * Used both to inflate rows and to build each inner adapter and layout manager.
	 */
	private Context context;
	private OnViewClickListener onViewClickListener;

	public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
		this.onViewClickListener = onViewClickListener;
	}

	public ShopInfoListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_list
				, parent, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		// The row layout must contain a recycler view with this id, since the cast fails
		// otherwise.
		final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.left_recylerView);

		//创建商品数据
		List<Type_TypeListsBean> datasList = new ArrayList<>();
		for (int i = 0; i < 15; i++) {
			Type_TypeListsBean goodsbean = new Type_TypeListsBean();
			goodsbean.setCat_name("i" + i);
			datasList.add(goodsbean);
		}

		Type_TypesListAdapter type_TypesListAdapter;
		type_TypesListAdapter = new Type_TypesListAdapter(datasList, context);
		LinearLayoutManager lin = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(lin);
		recyclerView.setAdapter(type_TypesListAdapter);

	}

	@Override
	public int getItemCount() {
		// The row count is fixed at two and does not depend on any data.
		return 2;
	}



}
