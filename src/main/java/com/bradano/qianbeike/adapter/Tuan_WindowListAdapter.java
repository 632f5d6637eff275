/*
 * Shows a list of maps in the platform's one-line row layout, writing each map's "name" value into
 * the text1 view. A map without that key gives an empty line.
 */
package com.bradano.qianbeike.adapter;

import android.content.Context;

import com.bradano.frame.adapter.AppAdapter;
import com.bradano.frame.adapter.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Rows of a dropdown list, each showing its "name" entry.
 */
public class Tuan_WindowListAdapter extends AppAdapter<Map<String, String>> {

    public Tuan_WindowListAdapter(Context context, List<Map<String, String>> list) {
        super(list, context, android.R.layout.simple_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, Map<String, String> map, int position) {
        holder.setText(android.R.id.text1, map.get("name"));
    }
}
