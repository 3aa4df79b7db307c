/*
 * Checks ValidateUtil.isMobile directly, then builds RegisterFragment inside
 * SingleFragmentActivity and calls validateInput with one set of field values at a time. check
 * writes the three fields, clears the toast record, runs the check and joins its boolean with the
 * toast text, so each assertion covers both the result and the one message shown.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.soltevel.customer.AppTestBase;
import com.soltevel.customer.R;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.library.util.ValidateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone rule and RegisterFragment's input checks, one message per failed branch. */
public class RegisterRulesTest extends AppTestBase {

    RegisterFragment fragment;

    /** Fills phone, password and confirmation; returns the check's result and its toast ("" for none). */
    String check(String phone, String password, String confirm) {
        FragmentActivity a = fragment.getActivity();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.password)).setText(password);
        ((TextView) a.findViewById(R.id.confirm_password)).setText(confirm);
        // Without the reset, a toast from an earlier call would be read as this call's message.
        ShadowToast.reset();
        boolean pass = fragment.validateInput();
        String toast = ShadowToast.getTextOfLatestToast();
        // e.g. an empty phone gives "false手机号为空", and a pass with no toast gives just "true".
        return pass + (toast == null ? "" : toast);
    }

    @Test
    public void mobileAndRegisterInput() {
        // The expected rule is 11 digits starting with 1; a leading 2, 10 or 12 digits, a letter
        // or null all fail.
        assertTrue(ValidateUtil.isMobile("13950001234"));
        assertFalse(ValidateUtil.isMobile("23950001234"));
        assertFalse(ValidateUtil.isMobile("1395000123"));
        assertFalse(ValidateUtil.isMobile("139500012345"));
        assertFalse(ValidateUtil.isMobile("1395000123a"));
        assertFalse(ValidateUtil.isMobile(null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class)
                .putExtra("fragment", RegisterFragment.class.getName())
                .putExtra("arguments", RegisterFragment.createArguments(1, ""));
        // SingleFragmentActivity is given the fragment's class name and its arguments as extras.
        FragmentActivity a = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        fragment = (RegisterFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The expected messages give the order of the checks: empty phone, phone form, empty
        // password, password length, then the match.
        assertEquals("false手机号为空", check("", "abcdef", "abcdef"));
        assertEquals("false请输入正确手机号码", check("1395000123", "abcdef", "abcdef"));
        assertEquals("false请先输入密码", check("13950001234", "", ""));
        assertEquals("false密码长度为6 - 20位", check("13950001234", "abcde", "abcde"));
        // 21 characters is one over the limit, while the 20 on the last line passes, and 5 fails
        // below 6.
        assertEquals("false密码长度为6 - 20位", check("13950001234", "abcdefghij01234567890", "abcdefghij01234567890"));
        assertEquals("false两次输入密码不一致", check("13950001234", "abcdef", "abcdeg"));
        assertEquals("true", check("13950001234", "abcdef", "abcdef"));
        assertEquals("true", check("13950001234", "abcdefghij0123456789", "abcdefghij0123456789"));
    }
}
