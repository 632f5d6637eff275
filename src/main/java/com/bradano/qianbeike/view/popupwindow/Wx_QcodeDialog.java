/*
 * Dialog that shows a fixed layout and closes from its check_tv view. The constructor inflates the
 * layout, removes the title, sets a minimum width of the screen less 60dp, and turns off closing
 * on outside taps.
 */
package com.bradano.qianbeike.view.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bradano.qianbeike.R;
import com.bradano.qianbeike.util.DisplayUtil;

/**
 * 二维码弹窗
 */
public class Wx_QcodeDialog extends Dialog {

    private View             editLayout     = null;
    private TextView check_tv;

    public Wx_QcodeDialog(Activity context) {
        super(context);
        editLayout = LayoutInflater.from(context).inflate(R.layout.dialog_aboutus_qcode, null);
        check_tv = (TextView) editLayout.findViewById(R.id.check_tv);


        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metric = new DisplayMetrics();  // 获取屏幕分辨率的
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        editLayout.setMinimumWidth(metric.widthPixels- DisplayUtil.dp2px(context,60.0F));

        // Outside taps do not close it, but cancelable is left unchanged, so with the default the
        // back key still does.
        setCanceledOnTouchOutside(false);
        setContentView(editLayout);

        check_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Wx_QcodeDialog.this.dismiss();
            }
        });
    }


}
