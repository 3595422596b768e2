/*
 * Checks under Robolectric the helper rules the screens rely on: typed preference reads and
 * writes, exact sums with two-decimal text, phone and password checks, MD5 hashing, and how a
 * failed post reports back. Only the last test uses the class-wide StubServer, polling
 * StubServer.await until its callback has fired.
 */
package com.briterel.hahagou;

import android.content.Context;
import android.os.Looper;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.util.ArithUtil;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.NumberUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.util.VerificationUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules of the core classes that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @ClassRule
    public static final StubServer server = new StubServer();

    @Test
    public void preferencesAnswerByTheDefaultsType() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any write the stored defaults come back, and the default's type (Boolean or
        // String) decides what getSp returns.
        assertEquals(true, SPUtils.getSp(context, "first_open", true));
        assertEquals("", SPUtils.getSp(context, "password", ""));
        SPUtils.setSP(context, "first_open", false);
        SPUtils.setSP(context, "password", "abc");
        assertEquals(false, SPUtils.getSp(context, "first_open", true));
        assertEquals("abc", SPUtils.getString(context, "password", ""));
    }

    @Test
    public void sumsAreExactAndShownWithTwoDecimals() {
        // A delta of 0 demands an exact result; plain double addition gives 0.30000000000000004,
        // so add has to round.
        assertEquals(0.3, ArithUtil.add(0.1, 0.2), 0);
        assertEquals("25.00", ArithUtil.getDTwoDecimal(25));
        // 25.299999999 must round up to 25.30, not be cut to 25.29.
        assertEquals("25.30", ArithUtil.getDTwoDecimal(25.299999999));
    }

    @Test
    public void phoneAndPasswordChecks() {
        // Only the 11-digit number starting with 1 passes; a leading 2 or ten digits fail.
        assertTrue(NumberUtil.isMobileNOs("13800000000"));
        assertFalse(NumberUtil.isMobileNOs("23800000000"));
        assertFalse(NumberUtil.isMobileNOs("1380000000"));
        assertTrue(VerificationUtil.matcherPhoneNum("13800000000"));
        assertFalse(VerificationUtil.matcherPhoneNum("138000000001"));
        // Six characters pass, but five, twenty-one or an embedded space fail.
        assertTrue(NumberUtil.isPwd("abc123"));
        assertFalse(NumberUtil.isPwd("abc12"));
        assertFalse(NumberUtil.isPwd("abcdefghij01234567890"));
        assertFalse(NumberUtil.isPwd("abc 123"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.md5("123456"));
    }

    @Test
    public void aRefusedCallFailsOnTheMainThreadWithAnException() {
        // The callback records into a one-element array; a success stores a String, so the later
        // cast to Exception throws and fails the test.
        final Object[] failure = new Object[1];
        NetRequest.post("https://api.shop.example/hhg/no/such/path", RequestParams.home(""), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String result) {
                failure[0] = "success";
            }

            @Override
            public void onFail(Request request, Exception e, String msg) {
                assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                failure[0] = e;
            }
        });
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failure[0] != null;
            }
        });
        // The exception delivered to onFail must carry a message.
        assertNotNull(((Exception) failure[0]).getMessage());
    }
}
