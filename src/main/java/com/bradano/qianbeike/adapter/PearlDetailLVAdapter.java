/*
 * Shows a list of benefit records, with each row displaying a date, a shell value and a pearl
 * value taken from the list passed in. Rows are recycled through the view-holder pattern: a newly
 * inflated row looks up its three text views once and stores them in its tag, and later reuses
 * read them back.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.PearlDetailBean;

import java.util.List;

public class PearlDetailLVAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, read on every count and item lookup, so it must be non-null.
     */
    private List<PearlDetailBean.DataBean.BenefitListBean> benefitListBeanList;

    public PearlDetailLVAdapter(Context context, List<PearlDetailBean.DataBean.BenefitListBean> benefitListBeanList) {
        this.context = context;
        this.benefitListBeanList = benefitListBeanList;
    }

    @Override
    public int getCount() {
        return benefitListBeanList.size();
    }

    @Override
    public PearlDetailBean.DataBean.BenefitListBean getItem(int position) {
        return benefitListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // its holder attached as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pearl_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvDate.setText(getItem(position).getAddtime());
        viewHolder.tvShell.setText(getItem(position).getShell());
        viewHolder.tvPearl.setText(getItem(position).getPearl());

        return convertView;
    }

    private static class ViewHolder {
        TextView tvDate;
        TextView tvShell;
        TextView tvPearl;

        ViewHolder(View rootView) {
            initView(rootView);
        }

        private void initView(View rootView) {
            tvDate = (TextView) rootView.findViewById(R.id.tv_date);
            tvShell = (TextView) rootView.findViewById(R.id.tv_shell);
            tvPearl = (TextView) rootView.findViewById(R.id.tv_pearl);
        }
    }

}
