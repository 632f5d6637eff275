/*
 * Builds EditTextView from a Robolectric attribute set that carries a length limit and an input
 * mode, then drives its focus listener by hand. leave sets the text and reports focus gained and
 * then lost, which is when the mode's check runs. A password that is too short is toasted and
 * cleared, and a malformed phone number is toasted and struck through. The length limit acts as
 * soon as text is set, toasting and clearing text longer than the limit.
 */
package com.bradano.frame.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.text.InputType;

import com.bradano.frame.R;
import com.bradano.qianbeike.activity.Order_DetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * EditTextView built from its XML attributes: the length limit and the input mode's checks, which
 * run when the field loses focus.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTextViewTest {

    private final Order_DetailAct activity = Robolectric.buildActivity(Order_DetailAct.class).setup().get();

    private EditTextView field(String limit, String mode) {
        // Both attributes are given as strings, as they would appear in XML.
        return new EditTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.etLenthLimit, limit).addAttribute(R.attr.inputMode, mode).build());
    }

    private static void leave(EditTextView view, String text) {
        view.setText(text);
        // Focus is gained before it is lost, as in a real focus change, and the check runs on the
        // loss.
        view.getOnFocusChangeListener().onFocusChange(view, true);
        view.getOnFocusChangeListener().onFocusChange(view, false);
    }

    @Test
    public void passwordAndPhoneChecksOnFocusLoss() {
        EditTextView password = field("20", "PassWord");
        // PassWord mode gives the text class with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        leave(password, "12345");
        // Five characters are one short of the six required, so the field is cleared.
        assertEquals(activity.getString(R.string.password_limit_6), ShadowToast.getTextOfLatestToast());
        assertTrue(password.isEmpty());
        // Six characters pass and the text stays.
        leave(password, "123456");
        assertFalse(password.isEmpty());

        EditTextView phone = field("20", "Phone");
        // Eleven digits starting with 2 fail the phone check, which also sets the strike-through
        // flag on the paint.
        leave(phone, "23800138000");
        assertEquals(activity.getString(R.string.please_et_right_tel), ShadowToast.getTextOfLatestToast());
        assertTrue((phone.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Reset, so that a null below proves the valid number made no toast.
        ShadowToast.reset();
        leave(phone, "13800138000");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isEmpty());
        // Empty text gets its own message, asking for content.
        leave(phone, "");
        assertEquals(activity.getString(R.string.please_et_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTextOfTheLimitIsAllowedAndALongerOneIsNot() {
        EditTextView view = field("5", "Default");
        // Text of exactly the limit, 5 characters, is accepted without a toast.
        view.setText("12345");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(view.isEmpty());
        // Six characters exceed the limit of 5, so the text is rejected and the field ends up
        // empty.
        view.setText("123456");
        assertEquals(activity.getString(R.string.Content_is_too_long), ShadowToast.getTextOfLatestToast());
        assertTrue(view.isEmpty());
    }
}
