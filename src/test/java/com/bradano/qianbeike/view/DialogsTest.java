/*
 * Shows each of the app's dialogs and popups over an Order_DetailAct started through Host, then
 * drives it by its own buttons. The checks cover what reaches its callback, collected in told, and
 * whether it is still showing afterwards. Because the layouts are white, title and body text must
 * draw dark. The comment popup test also checks the activity window's alpha: constructing the
 * popup halves it, and closing the popup brings it back to 1.
 */
package com.bradano.qianbeike.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.qianbeike.Host;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.view.popupwindow.CommentPopupwindow;
import com.bradano.qianbeike.view.popupwindow.ModitySelectDialog;
import com.bradano.qianbeike.view.popupwindow.SingleChooseDialog;
import com.bradano.qianbeike.view.popupwindow.TuanListWindow_hx;
import com.bradano.qianbeike.view.popupwindow.Wx_QcodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's dialogs and popups, shown over a running activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Host.activity();
    /**
     * Holds every value the dialog callbacks pass on, in the order they arrive.
     */
    private final List<Object> told = new ArrayList<>();

    @Test
    public void welcomeNoticeClosesOnlyThroughComein() {
        // The dialog shows the message with one leading space, as the check below expects.
        WelcomeDialog dialog = new WelcomeDialog(activity, "今日上新");
        dialog.show();
        assertEquals(" 今日上新", ((TextView) dialog.findViewById(R.id.content_welcome)).getText().toString());
        assertDarkOnWhite((TextView) dialog.findViewById(R.id.content_welcome));
        // Neither the back key nor a touch outside may close it, so the comein button is the only
        // way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.comein).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The dialogs' layouts are white: their text must draw dark. */
    public static void assertDarkOnWhite(TextView text) {
        // A luminance under 0.5 counts as dark against the white background.
        assertTrue(Color.luminance(text.getCurrentTextColor()) < 0.5f);
    }

    @Test
    public void commentPopupSubmitsStarsAndTrimmedTextAndCloseRestoresTheWindow() {
        CommentPopupwindow popup = new CommentPopupwindow(activity, new CommentPopupwindow.OnActionListener() {
            @Override
            public void submit(int starLevel, String content) {
                told.add(starLevel);
                told.add(content);
            }
        });
        // The window is already dimmed when the popup is constructed, before it is ever shown.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View root = popup.getContentView();
        ((ViewGroup) root.findViewById(R.id.rb_starLevel)).getChildAt(3).performClick();
        ((EditText) root.findViewById(R.id.et_comentContent)).setText("  很新鲜 ");
        // Child 3 is the fourth star, so the stub RatingBar reports 4; the text arrives trimmed to
        // "很新鲜".
        root.findViewById(R.id.tv_submit).performClick();
        assertEquals(Arrays.<Object>asList(4, "很新鲜"), told);
        root.findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
        // Closing the popup has to bring the window's alpha back to full.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void modifySelectMarksTheGivenOptionAndConfirmsTheChosenOne() {
        ModitySelectDialog dialog = new ModitySelectDialog(activity, new ModitySelectDialog.ModitySelectListener() {
            @Override
            public void onClick(String data) {
                told.add(data);
            }
        }, "配送方式", activity.getString(R.string.modify_select_dialog_two_text));
        dialog.show();
        assertEquals("配送方式", ((TextView) dialog.findViewById(R.id.modify_select_dialog_title)).getText().toString());
        assertDarkOnWhite((TextView) dialog.findViewById(R.id.modify_select_dialog_title));
        // Idling the looper lets the dialog window finish layout, so its width can be read as at
        // least 280 dp in pixels.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= 280 * activity.getResources().getDisplayMetrics().density);
        // Passing the second option's text as the current choice makes the dialog start with the
        // second row's check image.
        assertEquals(R.mipmap.address_list_right_image,
                shadowOf(dialog.findViewById(R.id.modify_select_dialog_two_image).getBackground()).getCreatedFromResId());
        // Trace: confirming right away gives "1" for the preset second option, then choosing the
        // first gives "0" and the third gives "2".
        dialog.findViewById(R.id.modify_radio_dialog_confirm).performClick();
        dialog.findViewById(R.id.modify_select_dialog_one_box).performClick();
        assertEquals(R.mipmap.address_list_right_image,
                shadowOf(dialog.findViewById(R.id.modify_select_dialog_one_image).getBackground()).getCreatedFromResId());
        dialog.findViewById(R.id.modify_radio_dialog_confirm).performClick();
        dialog.findViewById(R.id.modify_select_dialog_three_box).performClick();
        dialog.findViewById(R.id.modify_radio_dialog_confirm).performClick();
        assertEquals(Arrays.<Object>asList("1", "0", "2"), told);
        // Cancel closes the dialog without calling the listener again, since told keeps its three
        // values.
        dialog.findViewById(R.id.modify_radio_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleChooseHandsOnTheChosenRowAndCloses() {
        // The setters chain, so the title, rows and listener are all set before show().
        SingleChooseDialog dialog = new SingleChooseDialog(activity).setTitle("选择银行")
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("工商", "建设")))
                .setChooseListener((parent, view, position, id) -> told.add(parent.getItemAtPosition(position)));
        dialog.show();
        assertEquals("选择银行", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        // Clicking row 1 must hand "建设" to the listener and then close the dialog.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Arrays.<Object>asList("建设"), told);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tuanListPostsTheChosenNameAndIdToTheHandler() {
        // The window reads each row's "name" and "id" from these maps.
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] r : new String[][]{{"西湖店", "1"}, {"滨江店", "2"}}) {
            Map<String, String> row = new HashMap<>();
            row.put("name", r[0]);
            row.put("id", r[1]);
            rows.add(row);
        }
        // Messages are handled on the main looper, so they arrive only when the test idles it.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                told.add(msg.what + " " + msg.getData().getString("name") + " " + msg.getData().getString("id"));
            }
        };
        TuanListWindow_hx window = new TuanListWindow_hx(activity, rows, handler, 0, 600);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        ListView list = (ListView) window.getContentView().findViewById(R.id.weindow_tuanlist);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("滨江店", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        // The click closes the window at once, but the message posted to the handler is delivered
        // only after the idle below.
        list.performItemClick(second, 1, 1);
        assertFalse(window.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The handler must get msg.what 1 with the chosen row's name "滨江店" and id "2".
        assertEquals(Arrays.<Object>asList("1 滨江店 2"), told);
    }

    @Test
    public void qrCodeDialogClosesOnItsCheckText() {
        Wx_QcodeDialog dialog = new Wx_QcodeDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The check text is what closes this dialog.
        dialog.findViewById(R.id.check_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
