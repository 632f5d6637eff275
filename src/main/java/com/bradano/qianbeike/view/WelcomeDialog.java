/*
 * Shows a full-screen notice dialog from an inflated layout. The constructor inflates the layout
 * and puts the notice text into it. show() then sizes the layout to the screen, centres the
 * window, attaches the content and turns off both back-key and outside-touch cancelling, so the
 * "comein" view is the only way for the user to close it.
 */
package com.bradano.qianbeike.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradano.qianbeike.R;

/**
 * 欢迎弹窗
 */
public class WelcomeDialog extends Dialog {
    private String TAG = "TAG-" + getClass().getSimpleName();

    private Activity context;

    private int myHttp;

    private RelativeLayout layout;
    private ListView listView;
    private TextView content_welcome;
    private View finish;

    @SuppressLint("InflateParams")
    public WelcomeDialog(Activity context,String notice) {
        super(context, R.style.dialog_welcome);
        this.context = context;
        // Inflated with no parent, so the root gets no layout params from a container; show()
        // instead sizes it through minimum width and height.
        layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_welcome, null);
        listView = (ListView)layout.findViewById(R.id.listView);
        content_welcome=(TextView)layout.findViewById(R.id.content_welcome);
        finish = layout.findViewById(R.id.comein);
        // The notice is shown with one leading space added, so an empty notice still produces a
        // single space.
        content_welcome.setText(" "+notice);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        DisplayMetrics metric = new DisplayMetrics();  // 获取屏幕分辨率的
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);

        // Sets the minimum size to the full display in pixels (for example 1080 by 1920), so the
        // content covers at least the whole screen.
        layout.setMinimumWidth(metric.widthPixels);
        layout.setMinimumHeight(metric.heightPixels);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;      //设置dialog在屏幕中间显示
        this.onWindowAttributesChanged(lp);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // With cancelling turned off, the back key does nothing, and only the click listener below
        // can close the dialog.
        setCancelable(false);
        // Attached on every show(), so each call replaces the previous listener rather than adding
        // another.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        super.show();   //显示出dialog
    }

    @Override
    public void dismiss() {
        super.dismiss();  //取消显示dialog
    }

}
