/*
 * Shows category tiles, each with a title and an image loaded from its URL, and opens a category
 * screen when a tile is tapped. The target screen depends on the type given at construction: 1
 * opens the type list screen and any other value opens the shop list screen, and both receive the
 * tile's title and id as extras. A tap goes through only when the application's stored username is
 * null or equals the home fragment's username. It also requires the shop fragment to hold a
 * non-empty location string.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.frame.base.BaseActivity;
import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.activity.Shop_ShopListAct;
import com.bradano.qianbeike.activity.Shop_ShopTypesListAct;
import com.bradano.qianbeike.bean.CatListBean;
import com.bradano.qianbeike.fragment.HomeFragment;
import com.bradano.qianbeike.fragment.ShopFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 类型分类的adpter
 */

public class Shop_CatTypeListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
	Context context;
	List<CatListBean> datasList;
	/**
	 * Chooses the screen a tap opens: 1 for the type list, any other value for the shop list.
	 */
	int type;

	public Shop_CatTypeListAdapter(List<CatListBean> datas, Context context, int type) {
		super();
		this.context = context;
		this.datasList = datas;
		this.type = type;
	}

	/**
	 * Swaps in a new list and redraws every row; the list is stored as given, so later changes to
	 * it show up on the next redraw.
	 */
	public void updataLists(List<CatListBean> datas) {
		this.datasList = datas;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout
				.adapter_home_type, parent, false));
		return holder;
	}

	@Override
	public int getItemCount() {
		return datasList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
		// The three views are looked up again on every bind and stored on the holder's fields.
		holder.tv = (TextView) holder.itemView.findViewById(R.id.home_miguo);
		holder.img = (ImageView) holder.itemView.findViewById(R.id.type_img);
		holder.layout = (LinearLayout) holder.itemView.findViewById(R.id.layout_type);
		holder.tv.setText(datasList.get(position).getType_title());
		ImageLoader imgloader = ImageLoader.getInstance();
		// The image loads from the tile's URL using the display options held by the application
		// class.
		imgloader.displayImage(datasList.get(position).getType_url(), holder.img, BaseApplication.options);
		holder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (BaseApplication.username == null || BaseApplication.username.equals(HomeFragment.username)) {
					// A null or empty location means locating is still in progress, so a toast
					// saying so is shown instead of navigating.
					if (ShopFragment.locations != null && ShopFragment.locations.length() > 0) {
						if (type == 1) {
							Intent intent = new Intent(context, Shop_ShopTypesListAct.class);
							intent.putExtra("title", datasList.get(position).getType_title());
							intent.putExtra("id", datasList.get(position).getType_id());
							context.startActivity(intent);
						} else {
							if (BaseApplication.username == null || BaseApplication.username.equals(HomeFragment
									.username)) {
								Intent intent = new Intent(context, Shop_ShopListAct.class);
								intent.putExtra("title", datasList.get(position).getType_title());
								intent.putExtra("id", datasList.get(position).getType_id());
								context.startActivity(intent);

							} else {
								BaseActivity.showToast(context, "未开放");
							}

						}
					} else {
						Toast.makeText(context, "定位中...", Toast.LENGTH_LONG).show();
					}
				} else {
					BaseActivity.showToast(context, "未开放");
				}
			}
		});
	}

}
