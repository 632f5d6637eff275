/*
 * Popup that collects a star rating and a text comment. The constructor inflates the layout, binds
 * the rating bar, input and buttons, and configures the window. Rating changes are kept in
 * starLevel; submit hands starLevel and the trimmed text to OnActionListener, and close dismisses.
 * The host activity is dimmed during construction, not when the popup is shown, and the dismiss
 * listener restores full opacity.
 */
package com.bradano.qianbeike.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.util.DisplayUtil;

/**
 * @描述 评论pop
 */
public class CommentPopupwindow extends PopupWindow implements View.OnClickListener {
    protected RatingBar   rbStarLevel;
    protected EditText    etComentContent;
    protected TextView    tvSubmit;
    protected ImageView   ivClose;


    private Activity context;
    private View rootView;
    private OnActionListener onActionListener;
    /**
     * Stays 0 until the rating bar reports a change, so a submit without touching the stars sends
     * 0.
     */
    private int starLevel=0;


    public CommentPopupwindow(Activity context, OnActionListener onActionListener) {
        this.context = context;
        this.onActionListener = onActionListener;
        // Inflated with no parent and not attached; the popup becomes its owner through
        // setContentView in initViewParams.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_comment,null,false);
        init();
    }

    private void init() {
        initView(rootView);
        initViewParams();
    }

    private void initView(View rootView) {
        rbStarLevel = (RatingBar) rootView.findViewById(R.id.rb_starLevel);
        etComentContent = (EditText) rootView.findViewById(R.id.et_comentContent);
        tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    private void initViewParams() {
        setFocusable(true);//可获取焦点
        setOutsideTouchable(true);//设置popuWindow弹出窗体外可点击
        setContentView(rootView);//加载视图
        //设置宽高
        setWidth(DisplayUtil.getWindowWidth(context)-DisplayUtil.dp2px(context, 40f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.black)));//PopuWindow的背景
        // Runs from the constructor, so the activity is dimmed as soon as this object is created,
        // even if it is never shown.
        backgroundAlpha(context, 0.5f);//设置背景半透明
        // Restores alpha 1 on every dismiss path, including outside touches and the close button.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出窗口已关闭
                backgroundAlpha(context, 1f);
            }
        });
        update();
        rbStarLevel.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is cast to int, which truncates, so 3.5 stars is stored as 3.
                starLevel= (int) RatingCount;
            }
        });
    }

    /**
     * 设置屏幕背景透明
     */
    public  void backgroundAlpha(Activity context,float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Submitting does not dismiss; the listener must close the popup if that is wanted.
        if (view.getId()==R.id.tv_submit) {
            onActionListener.submit(starLevel,etComentContent.getText().toString().trim());
        }
        if (view.getId()==R.id.iv_close) {
            // Dismisses only while showing, so a close click on a hidden popup does nothing.
            if (isShowing()) {
               CommentPopupwindow.this.dismiss();
            }
        }

    }

    /**
     * submit receives a star level of 0 or more and the comment with surrounding whitespace
     * removed, which can be empty.
     */
    public interface OnActionListener{
        void submit(int starLevel,String content);
    }
}
