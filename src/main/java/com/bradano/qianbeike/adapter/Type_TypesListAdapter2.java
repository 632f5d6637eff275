/*
 * Binds a list of category rows to a view, highlighting one selected row with orange text and a
 * visible marker image, and reports taps to a registered listener. Selection lives in each bean's
 * click value: a tap sets it to 1 on the tapped row and 0 on every other row, then redraws so
 * convert repaints every row. updataLists swaps the backing list for both this class and the base
 * adapter before redrawing. The listener may be set at any time because every callback is
 * null-checked.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.frame.adapter.AppAdapter;
import com.bradano.frame.adapter.ViewHolder;
import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.Type_TypeListsBean;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import java.util.List;

/**
 * 父
 */
public class Type_TypesListAdapter2 extends AppAdapter<Type_TypeListsBean> {


    private OnViewClickListener onViewClickListener;
    /**
     * Convert and the click handler read rows from here, so it must refer to the same list the
     * base adapter draws; updataLists keeps the two in step.
     */
    private List<Type_TypeListsBean> datasList;
    private Context context;

    public Type_TypesListAdapter2(List<Type_TypeListsBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.datasList = datas;
        this.context = context;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Replaces both references, this one and the base mDatas, so row count and row content come
     * from one list; setting only one would let them disagree.
     */
    public void updataLists(List<Type_TypeListsBean> datas) {
        this.datasList = datas;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final Type_TypeListsBean beans, final int position) {

        // The row is read from datasList by position rather than taken from the beans argument.
        final Type_TypeListsBean bean = datasList.get(position);
        holder.setText(R.id.message_name, bean.getCat_name());
        TextView textView = (TextView) holder.getView(R.id.message_name);
        ImageView type_lin = (ImageView) holder.getView(R.id.type_lin);

        //把二级目录的长度保存
        if (datasList.get(position).getType2_lists() != null) {
            // Stores the count as an Integer tag on the name view; when the list is null, no tag
            // is set here.
            textView.setTag(datasList.get(position).getType2_lists().size());
        }


        if (bean.getClick() == 1) {
            type_lin.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.Orange_line));

        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when the selection changes.
            type_lin.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.black));

        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one row, the tapped one, ends with click 1.
                for (int i = 0; i < datasList.size(); i++) {
                    if (i == position) {
                        datasList.get(i).setClick(1);
                    } else {
                        datasList.get(i).setClick(0);
                    }
                }
                notifyDataSetChanged();
                // Outside debug mode the listener gets the goods size of the row above the tapped
                // one, or 0 for the first row; for example, tapping row 3 passes row 2's
                // getGoodsSize(). In debug mode it gets the tapped position itself.
                if (!BaseApplication.isDebug) {
                    if (position > 0) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onclick(v, datasList.get(position - 1).getGoodsSize());
                        }
                    } else {
                        if (onViewClickListener != null) {
                            onViewClickListener.onclick(v, 0);
                        }
                    }
                } else {
                    if (onViewClickListener != null) {
                        onViewClickListener.onclick(v, position);
                    }
                }
            }
        });
    }
}
