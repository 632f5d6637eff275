/*
 * Binds each AllOrderBean into a reused row through the AppAdapter and ViewHolder path. A tap on
 * the row's cancel button posts that order's id to order_cancel. updatalist swaps in a new list
 * and redraws. The adapter keeps the list reference it is given, so later changes made by the
 * caller to that list show on the next redraw.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;
import android.view.View;

import com.bradano.frame.adapter.AppAdapter;
import com.bradano.frame.adapter.ViewHolder;
import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.frame.util.HttpUtil;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.AllOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order rows: number, shop, status and total, with a cancel button. A cancel the server accepts
 * tells the BtnUpdataViewListener, so the list reloads; a refusal is toasted by HttpUtil.
 */
public class AllOrderAdapter extends AppAdapter<AllOrderBean> {

    /**
     * Passed to HttpUtil with every cancel request.
     */
    private String TAG = "AllOrderAdapter";
    private BaseApplication application;
    private BtnUpdataViewListener updataViewListener;

    public interface BtnUpdataViewListener {
        void Updata();
    }

    /**
     * application is handed on to HttpUtil with each cancel request.
     */
    public AllOrderAdapter(List<AllOrderBean> datas, Context context, int layoutId, BaseApplication application) {
        super(datas, context, layoutId);
        this.application = application;
    }

    public void setUpdataViewListener(BtnUpdataViewListener updataViewListener) {
        this.updataViewListener = updataViewListener;
    }

    /**
     * Replaces the list and redraws. A null list shows no rows, since getCount counts null as
     * empty.
     */
    public void updatalist(List<AllOrderBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final AllOrderBean bean, int position) {
        // Each setter returns the holder, so the calls chain; the fee gets a ¥ prefix.
        holder.setText(R.id.order_sn, bean.getOrder_sn())
                .setText(R.id.shopname, bean.getShopname())
                .setText(R.id.order_status_text, bean.getOrder_status_text())
                .setText(R.id.total_fee, "¥" + bean.getTotal_fee());
        // A new listener is set on every bind, so a recycled row's button cancels the order it
        // shows now, not the one it showed before.
        holder.getView(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // bean is final, so the click posts the order from this bind.
                map.put("order_id", bean.getOrder_id());
                HttpUtil.RequestPost(ContactUtil.Api_Url + "order_cancel", map, application, TAG, new HttpUtil.GetResultListner() {
                    @Override
                    public void Result(String result) {
                        // A null result is skipped, and the listener is optional.
                        if (result != null && updataViewListener != null) {
                            updataViewListener.Updata();
                        }
                    }
                });
            }
        });
    }
}
