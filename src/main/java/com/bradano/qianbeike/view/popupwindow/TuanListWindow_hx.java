/*
 * Popup that lists map entries and sends the tapped row back through a Handler. The constructor
 * inflates the layout, sets the size and background, and binds Tuan_WindowListAdapter to the list.
 * Each row tap sends a message with what set to 1 and a bundle holding that row's "name" and "id",
 * then dismisses the popup.
 */
package com.bradano.qianbeike.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradano.qianbeike.R;
import com.bradano.qianbeike.adapter.Tuan_WindowListAdapter;

import java.util.List;
import java.util.Map;

public class TuanListWindow_hx extends PopupWindow {

	View view;
	Activity context;
	/**
	 * A width or height of 0 means wrap content; any other value is used as the size in pixels.
	 */
	public TuanListWindow_hx(Activity c,final List<Map<String, String>> mList,final Handler handler,int width,int height) {
		super(c);
		context=c;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		view = inflater.inflate(R.layout.view_tuanlist_window, null);  
		this.setContentView(view);  
		if (width==0) {
			this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);  
		}else {
			this.setWidth(width);  
		}
		if (height==0) {
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
		}else {
			this.setHeight(height); 
		}
		// Focusable, so the popup takes key and touch focus while shown, and taps outside it go to
		// the popup rather than the activity below.
		this.setFocusable(true);  
		ColorDrawable dw = new ColorDrawable(0x20000000);    
        this.setBackgroundDrawable(dw);  
		ListView listview=(ListView) view.findViewById(R.id.weindow_tuanlist);
		Tuan_WindowListAdapter adapter=new Tuan_WindowListAdapter(context, mList);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// obtainMessage gives a message already targeted at this handler, so sendMessage
				// delivers it there.
				Message message=handler.obtainMessage();
				Bundle bundle=new Bundle();
				// Reads mList at the tapped position, so rows must line up one-to-one with list
				// entries; a missing key puts null into the bundle.
				bundle.putString("name", mList.get(position).get("name"));
				bundle.putString("id", mList.get(position).get("id"));
				message.setData(bundle);
				message.what=1;
				handler.sendMessage(message);
				TuanListWindow_hx.this.dismiss();
			}
		});
	}

}
