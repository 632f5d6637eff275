/*
 * Shows one tab of orders in a pull-to-refresh list and hands every data request to the parent
 * orders fragment fetched from MainActivity. Refresh, load-more and the adapter's update callback
 * each set the page and call load_data with a filter string and this tab's index. Results come
 * back through setDatas, which replaces the list, or updataDatas, which appends to it.
 * onCreateView must run before init, since init uses the injected listview.
 */
package com.bradano.qianbeike.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.base.BaseFragment;
import com.bradano.frame.util.MyTime;
import com.bradano.frame.util.ShareUtil;
import com.bradano.frame.widget.RefreshMoreListview;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.activity.MainActivity;
import com.bradano.qianbeike.activity.Order_DetailAct;
import com.bradano.qianbeike.adapter.AllOrderAdapter;
import com.bradano.qianbeike.bean.AllOrderBean;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class Me_MyOrderFragment extends BaseFragment implements RefreshMoreListview.IXListViewListener, AdapterView.OnItemClickListener {

    private String TAG = "AllFragment";
    @ViewInject(id = R.id.allorder_listview)
    private RefreshMoreListview listview;

    private AllOrderAdapter allOrderAdapter;
    private List<AllOrderBean> listdatas;

    private boolean isLoadMore = false;
    private Dialog dialog;
    /**
     * Order filter: 0 is sent to load_data as an empty string, and any other value as its decimal
     * text, so 3 becomes "3".
     */
    private int status;
    /**
     * Passed unchanged with every load_data call, next to the filter and page.
     */
    private int index;
    private MyOrdersFragment myOrdersFragment;
    private MainActivity mainActivity;
    /**
     * One-based page counter: reset to 1 on refresh and on adapter updates, and incremented on
     * load-more.
     */
    private int page;
    private ShareUtil shareUtil;
    private String type;

    private BaseApplication application;

    public Me_MyOrderFragment() {
        listdatas = new ArrayList<>();
        type = "";
        page = 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_allorder, null);
        // Fills the ViewInject-annotated listview from the inflated view, so this has to come
        // before init.
        FinalActivity.initInjectedView(this, view);
        shareUtil = new ShareUtil(getActivity());
        mainActivity = (MainActivity) getActivity();
        application = (BaseApplication) getActivity().getApplicationContext();
        // Fetched once here. If it is null, refresh and load-more show a toast instead of
        // requesting data.
        myOrdersFragment = mainActivity.getOrderFragment();
        init();
        return view;
    }


    @Override
    public void init() {
        allOrderAdapter = new AllOrderAdapter(listdatas, getActivity(), R.layout.adapter_allorder, application);
        // The adapter calls this after a row action, and the tab reloads from page 1 with the same
        // filter.
        allOrderAdapter.setUpdataViewListener(new AllOrderAdapter.BtnUpdataViewListener() {
            @Override
            public void Updata() {
                page = 1;
                if (status == 0) {
                    if (myOrdersFragment != null) {
                        myOrdersFragment.load_data("", index, page);
                    } else {
                        showToast(getActivity(), "MyOrderActivity is null");
                    }
                } else {
                    if (myOrdersFragment != null) {
                        myOrdersFragment.load_data("" + status, index, page);
                    }
                }
            }
        });
        listview.setAdapter(allOrderAdapter);
        listview.setOnItemClickListener(this);
        listview.setRefreshTime(MyTime.getTime());
        listview.setPullLoadEnable(true);
        listview.setXListViewListener(this);
    }

    /**
     * Keeps the caller's list object itself, so a later updataDatas appends into that same list.
     */
    public void setDatas(List<AllOrderBean> list) {
        listdatas = list;
        // Before onCreateView the adapter is still null. The data is kept and shown once init
        // builds the adapter from listdatas.
        if (allOrderAdapter != null) {
            allOrderAdapter.updatalist(listdatas);
        }
    }

    /**
     * Adds a further page to the current list: 10 orders plus a page of 10 shows 20 rows.
     */
    public void updataDatas(List<AllOrderBean> list) {
        listdatas.addAll(list);
        if (allOrderAdapter != null) {
            allOrderAdapter.updatalist(listdatas);
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onRefresh() {

        page = 1;
        // Hides the refresh indicator right away rather than waiting for load_data's results.
        listview.stopRefresh();
        if (status == 0) {
            if (myOrdersFragment != null) {
                myOrdersFragment.load_data("", index, page);
            } else {
                showToast(getActivity(), "MyOrderActivity is null");

            }
        } else {
            if (myOrdersFragment != null) {
                myOrdersFragment.load_data("" + status, index ,page);
            } else {
                showToast(getActivity(), "MyOrderActivity is null");
            }
        }
    }

    @Override
    public void onLoadMore() {

        // Starting from page 1, the first load-more asks for page 2.
        page = page + 1;
        listview.stopLoadMore();
        if (status == 0) {
            if (myOrdersFragment != null) {
                myOrdersFragment.load_data("", index,page);
            } else {
                showToast(getActivity(), "MyOrderActivity is null");
            }
        } else {
            if (myOrdersFragment != null) {
                myOrdersFragment.load_data("" + status, index ,page);
            } else {
                showToast(getActivity(), "MyOrderActivity is null");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Opens the order detail screen. Nothing from the clicked row is put on the intent.
        Intent intent = new Intent(getActivity(), Order_DetailAct.class);
        startActivity(intent);

    }
}
