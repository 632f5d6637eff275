/*
 * Binds a category list in which rows are highlighted by their click flag: click == 1 shows the
 * type_lin marker and orange text, while other rows show black text with the marker hidden.
 * Tapping a row's name sets click to 1 on that row and 0 on every other row, stores the index in
 * the static clickPosition and redraws all rows. It then notifies onViewClickListener, and the int
 * it passes depends on BaseApplication.isDebug: the row index when true, otherwise a goods size
 * taken from the row before.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.Type_TypeListsBean;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import java.util.List;

public class Type_TypesListAdapter extends
        RecyclerView.Adapter<RecyclerViewHolder> {
    private Context context;
    private List<Type_TypeListsBean> datasList;
    private OnViewClickListener onViewClickListener;
    /**
     * Static, so it is shared by every instance. It holds the last tapped index, is 0 before any
     * tap and is not reset by updataLists.
     */
    public static int clickPosition = 0;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public Type_TypesListAdapter(List<Type_TypeListsBean> datas, Context context) {
        this.context = context;
        this.datasList = datas;
    }

    /**
     * The click flags, and so the highlight, come from the new beans, not from clickPosition.
     */
    public void updataLists(List<Type_TypeListsBean> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_typelist_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        Type_TypeListsBean bean = datasList.get(position);
        holder.setText(R.id.message_name, bean.getCat_name());

        final TextView textView = ((TextView) holder.getView(R.id.message_name));
        final ImageView type_lin = ((ImageView) holder.getView(R.id.type_lin));
        // The tag holds the number of sub-type entries only when getType2_lists is non-null;
        // otherwise the view keeps whatever tag it already had.
        if (datasList.get(position).getType2_lists() != null) {
            textView.setTag(datasList.get(position).getType2_lists().size());
        }
        if (bean.getClick() == 1) {
            type_lin.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.Orange_line));
        } else {
            type_lin.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }

        textView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After this loop exactly one row has click 1, provided position is still
                        // inside the current list.
                        for (int i = 0; i < datasList.size(); i++) {
                            if (i == position) {
                                clickPosition = position;
                                datasList.get(i).setClick(1);
                            } else {
                                datasList.get(i).setClick(0);
                            }
                        }
                        // Every row is redrawn, because both the old and the new highlighted rows
                        // change.
                        notifyDataSetChanged();

                        if (!BaseApplication.isDebug) {
                            // Row 0 passes 0; row n passes getGoodsSize of row n-1. For example,
                            // tapping row 3 passes row 2's goods size.
                            if(position > 0){
                                if (onViewClickListener != null) {
                                    onViewClickListener.onclick(v, datasList.get(position-1).getGoodsSize());
                                }
                            } else {
                                if (onViewClickListener != null) {
                                    onViewClickListener.onclick(v, 0);
                                }
                            }

                        } else {
                            if (onViewClickListener != null) {
                                // In debug mode the listener receives the plain row index instead.
                                onViewClickListener.onclick(v, position);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }
}
