/*
 * Dialog that lets the user pick one of three options. The constructor maps the current value text
 * to an index "0", "1" or "2" by comparing it with three string resources, then highlights that
 * option. Tapping a box moves the highlight and updates Data; confirm reports Data to
 * ModitySelectListener without closing the dialog, while cancel closes it without reporting.
 * Touch-down events are held back from the dialog's default touch handling.
 */
package com.bradano.qianbeike.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.qianbeike.R;

/**
 * 三选一弹窗
 */
public class ModitySelectDialog extends Dialog implements View.OnClickListener{
    TextView          modify_select_dialog_title;
    FrameLayout       modify_select_dialog_one_box;
    ImageView         modify_select_dialog_one_image;
    FrameLayout       modify_select_dialog_two_box;
    ImageView         modify_select_dialog_two_image;
    FrameLayout       modify_select_dialog_three_box;
    ImageView         modify_select_dialog_three_image;
    Button            modify_radio_dialog_cancel;
    Button            modify_radio_dialog_confirm;

    Context context;
    /**
     * Holds the selected index as text, always one of "0", "1" or "2" after construction.
     */
    String Data;//0,1,2
    ModitySelectListener modityselectListener;
    /**
     * modifyData must not be null, because equals is called on it below; Title is shown as given.
     */
    public ModitySelectDialog(Context context, ModitySelectListener selectlistener, String Title, String modifyData) {
        super(context,R.style.dialog_loading);
        // The content view must be set before the findViewById calls, which look up views in the
        // dialog's own content.
        setContentView(R.layout.modify_select_dialog);
        modify_select_dialog_title = (TextView) findViewById(R.id.modify_select_dialog_title);
        modify_select_dialog_one_box = (FrameLayout) findViewById(R.id.modify_select_dialog_one_box);
        modify_select_dialog_one_image = (ImageView) findViewById(R.id.modify_select_dialog_one_image);
        modify_select_dialog_two_box = (FrameLayout) findViewById(R.id.modify_select_dialog_two_box);
        modify_select_dialog_two_image = (ImageView) findViewById(R.id.modify_select_dialog_two_image);
        modify_select_dialog_three_box = (FrameLayout) findViewById(R.id.modify_select_dialog_three_box);
        modify_select_dialog_three_image = (ImageView) findViewById(R.id.modify_select_dialog_three_image);
        modify_radio_dialog_cancel = (Button) findViewById(R.id.modify_radio_dialog_cancel);
        modify_radio_dialog_confirm = (Button) findViewById(R.id.modify_radio_dialog_confirm);
        modityselectListener=selectlistener;
        this.context=context;

        // For example, a modifyData equal to the second resource string gives "1".
        if (modifyData.equals(this.context.getResources().getString(R.string.modify_select_dialog_one_text))){
            Data="0";
        }else if (modifyData.equals(this.context.getResources().getString(R.string.modify_select_dialog_two_text))){
            Data="1";
        }else if (modifyData.equals(this.context.getResources().getString(R.string.modify_select_dialog_three_text))){
            Data="2";
        }else {
            Data="2";
        }
        modify_select_dialog_title.setText(Title);
        // The selected option gets address_list_right_image and the other two get
        // address_list_right_image_2. The click handler below repeats this pattern, so both places
        // must change together.
        if (Data.equals("0")){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
        }else if (Data.equals("1")){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
        }else if (Data.equals("2")){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image);
        }

        modify_select_dialog_one_box.setOnClickListener(this);
        modify_select_dialog_two_box.setOnClickListener(this);
        modify_select_dialog_three_box.setOnClickListener(this);
        modify_radio_dialog_cancel.setOnClickListener(this);
        modify_radio_dialog_confirm.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //dialog弹出时点击屏幕不取消.
        if (MotionEvent.ACTION_DOWN == event.getAction()){
            // Down events are consumed here without reaching Dialog's own handling, while other
            // actions such as up and move still go to super.onTouchEvent.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Clicking a box updates the highlight and Data, with the same value the constructor
        // derives for that option.
        if (v.getId()==R.id.modify_select_dialog_one_box){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            Data="0";
        }else if (v.getId()==R.id.modify_select_dialog_two_box){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            Data="1";
        }else if (v.getId()==R.id.modify_select_dialog_three_box){
            modify_select_dialog_one_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_two_image.setBackgroundResource(R.mipmap.address_list_right_image_2);
            modify_select_dialog_three_image.setBackgroundResource(R.mipmap.address_list_right_image);
            Data="2";
        }else if (v.getId()==R.id.modify_radio_dialog_cancel){
            // Closes without calling the listener, so the caller learns nothing about a cancelled
            // choice.
            dismiss();
        }else if (v.getId()==R.id.modify_radio_dialog_confirm){
            // Reports the current index but leaves the dialog open; the listener decides whether
            // to dismiss.
            modityselectListener.onClick(Data);
        }
    }

    /**
     * data is "0", "1" or "2", matching the first, second or third option.
     */
    public interface ModitySelectListener{
         void onClick(String data);
    }
}
