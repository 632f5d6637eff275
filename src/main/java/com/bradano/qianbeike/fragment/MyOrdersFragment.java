/*
 * Makes one Me_MyOrderFragment tab per entry of the order_tabs array, gives each its index as both
 * status and position, and pages them in a ViewPager. Creating the view and selecting a page both
 * call loadData, which fetches page 1 of the tab now shown. load_data is public so the tabs can
 * ask for later pages. The orders array of each answer is parsed with Gson. It replaces or extends
 * the list of the tab whose index went with the request.
 */
package com.bradano.qianbeike.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.base.BaseFragment;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.frame.helper.StringRequest;
import com.bradano.frame.util.HttpUtil;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.AllOrderBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: one tab per order status (0 = all). Showing a tab fetches its first page; the tabs ask
 * here for later pages and reloads.
 */
public class MyOrdersFragment extends BaseFragment {

    private String TAG = "MyOrdersFragment";
    /**
     * Made once in onCreate and kept across view recreations; the pager adapter hands out these
     * same instances.
     */
    private final List<Me_MyOrderFragment> tabs = new ArrayList<>();
    private String[] titles;
    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = getResources().getStringArray(R.array.order_tabs);
        // Status equals position, so tab 0 is status 0 and tab 2 is status 2.
        for (int i = 0; i < titles.length; i++) {
            Me_MyOrderFragment tab = new Me_MyOrderFragment();
            tab.setStatus(i);
            tab.setIndex(i);
            tabs.add(tab);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorders, container, false);
        pager = (ViewPager) view.findViewById(R.id.order_pager);
        // init needs pager, and loadData reads its current item, so both must come after the
        // lookup.
        init();
        loadData();
        return view;
    }

    @Override
    public void init() {
        // The tabs live inside this fragment, so their fragment manager is the child one.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for positions it holds no fragment for yet.
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every tab change refetches page 1 of the tab just shown, replacing its list.
                loadData();
            }
        });
    }

    /**
     * Fetches the shown tab's first page.
     */
    @Override
    public void loadData() {
        // Status 0 is sent as an empty string: index 0 sends "" and index 2 sends "2".
        int index = pager.getCurrentItem();
        load_data(index == 0 ? "" : "" + tabs.get(index).getStatus(), index, 1);
    }

    /**
     * Fetches one page of orders with the given status ("" for all) for the tab at index: page 1
     * replaces the tab's list, later pages are appended to it.
     */
    public void load_data(String status, final int index, final int page) {
        // index and page are final so the callback below can use them.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("page", "" + page);
        // The fragment must be attached, because the application comes from getActivity().
        HttpUtil.RequestGet(ContactUtil.Api_Url + "order_list", params, (BaseApplication) getActivity().getApplication(), TAG, new HttpUtil.GetResultListner() {
            @Override
            public void Result(String result) {
                // A null result is dropped, and the tab keeps its list unchanged.
                if (result == null) {
                    return;
                }
                // getJsonArray extracts the orders array text; the TypeToken gives Gson the List
                // element type.
                List<AllOrderBean> list = new Gson().fromJson(StringRequest.getJsonArray("orders", result),
                        new TypeToken<List<AllOrderBean>>() {
                        }.getType());
                // Page 1 replaces the list, so a reload drops old rows; later pages add to it.
                if (page == 1) {
                    tabs.get(index).setDatas(list);
                } else {
                    tabs.get(index).updataDatas(list);
                }
            }
        });
    }
}
