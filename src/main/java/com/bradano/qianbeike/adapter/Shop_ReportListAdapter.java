/*
 * Binds ReportBean rows as a name plus a check icon: isclick == 1 shows the checked image, and any
 * other value shows the unchecked one. Tapping the icon only passes the view and row position to
 * onViewClickListener. The adapter never changes isclick itself, so the listener has to update the
 * bean and notify the adapter before the icon changes.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradano.frame.adapter.RecyclerViewHolder;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.ReportBean;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import java.util.List;

public class Shop_ReportListAdapter extends
        RecyclerView.Adapter<RecyclerViewHolder> {
    Context context;
    List<ReportBean> datasList;
    /**
     * Public, and also settable through setOnViewClickListener; while it is null, icon taps do
     * nothing.
     */
    public OnViewClickListener onViewClickListener;
    public Shop_ReportListAdapter(List<ReportBean> datas, Context context) {
        this.context = context;
        this.datasList = datas;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_report, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // datasList must not be null, since size() is called on it directly.
        return datasList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        holder.setText(R.id.item, datasList.get(position).getName());
        ImageView check_icon = ((ImageView) holder.getView(R.id.check_icon));
        if (datasList.get(position).getIsclick() == 1){
            check_icon.setBackgroundResource(R.mipmap.check_icon);
        } else {
            check_icon.setBackgroundResource(R.mipmap.check_not_icon);
        }

        check_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onclick(v, position);
                        }
                    }
                }
        );

    }
}
