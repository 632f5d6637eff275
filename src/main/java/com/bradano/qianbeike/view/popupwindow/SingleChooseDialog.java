/*
 * Dialog with a title and a list, built for chained setup. The constructor inflates the layout,
 * removes the window title, sets a minimum width and wires row clicks. A row click forwards to the
 * listener given through setChooseListener and then dismisses. The setters each return this, so
 * title, adapter and listener can be set in one chain before show().
 */
package com.bradano.qianbeike.view.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.frame.helper.SystemHelper;
import com.bradano.qianbeike.R;

/**
 * 列表选择框
 */
public class SingleChooseDialog extends Dialog {

    private View          chooseLayout = null;
    private ListView      listView     = null;
    private TextView      title           = null;
    private AdapterView.OnItemClickListener chooseListener;

    public SingleChooseDialog(Activity context) {
        super(context);
        chooseLayout = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
        listView = (ListView) chooseLayout.findViewById(R.id.listView);
        title = (TextView) chooseLayout.findViewById(R.id.title);

        // Must be requested before setContentView below, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metric = new DisplayMetrics();  // 获取屏幕分辨率的
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Minimum width is the screen width less 60dp in pixels, leaving a margin around the
        // dialog.
        chooseLayout.setMinimumWidth(metric.widthPixels-SystemHelper.dp2px(60.0F));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a row tap neither reports anything nor closes the dialog.
                if (chooseListener!=null){
                    chooseListener.onItemClick(parent,view,position,id);
                    SingleChooseDialog.this.dismiss();
                }
            }
        });

        // An outside tap closes the dialog without any choice being reported.
        setCanceledOnTouchOutside(true);
        setContentView(chooseLayout);
        listView.requestFocus();
    }

    public SingleChooseDialog setTitle(String titleStr) {
        title.setText(titleStr);
        return this;
    }

    public SingleChooseDialog setAdapter(BaseAdapter adapter) {
        // A null adapter is ignored and any earlier adapter stays in place.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        return this;
    }

    public SingleChooseDialog setChooseListener(AdapterView.OnItemClickListener listener) {
        chooseListener = listener;
        return this;
    }

}
