/*
 * Drives the forgotten-password and price-password flows through the real activities under
 * Robolectric, against the StubServer that the class rule starts for the whole class. It reads
 * each issued SMS code from the server and checks results both on screen and by posting to the
 * server directly. Both flows end on UpdatePwdActivity, and the intent's "flag" extra (absent or
 * "setting") selects which password that screen changes. The reset test changes the login password
 * on the server, and the price test logs in with whatever loginPassword holds, so that field must
 * follow the server whichever test runs first.
 */
package com.briterel.hahagou;

import android.content.Intent;
import android.os.Looper;

import com.briterel.hahagou.ui.activity.FindPwdActivity;
import com.briterel.hahagou.ui.activity.HomeActivity;
import com.briterel.hahagou.ui.activity.LoginActivity;
import com.briterel.hahagou.ui.activity.SettingPwdActivity;
import com.briterel.hahagou.ui.activity.SettingsActivity;
import com.briterel.hahagou.ui.activity.UpdatePwdActivity;
import com.briterel.hahagou.util.MD5Util;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.stream.Collectors;

import static com.briterel.hahagou.SignInJobsTest.PHONE;
import static com.briterel.hahagou.SignInJobsTest.post;
import static com.briterel.hahagou.SignInJobsTest.started;
import static com.briterel.hahagou.SignInJobsTest.text;
import static com.briterel.hahagou.SignInJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs that change a password on the server stand-in: forgot password and the price password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    /**
     * One server serves both tests and keeps their changes between them, which is why the login
     * password has to be tracked in loginPassword.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /**
     * Static because JUnit builds a new instance for each test, and an instance field would lose
     * the reset test's change.
     */
    private static String loginPassword = "123456"; // the reset test changes it

    @Test
    public void forgottenLoginPasswordIsResetWithTheResentCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login_tv_forget_pwd).performClick();
        // Builds the next screen from the exact intent Login started, so FindPwdActivity gets
        // whatever extras Login put on it.
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Ten digits, one short of PHONE's eleven, so the screen refuses it locally and the toast
        // can be asserted at once.
        type(find, R.id.edi_backpwd_phone, "2380000000");
        find.findViewById(R.id.btn_backpwd_next).performClick();
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(find, R.id.edi_backpwd_phone, PHONE);
        find.findViewById(R.id.btn_backpwd_next).performClick();
        Intent next = started(find);
        // The code issued for this first request is kept so it can be tried after the resend and
        // shown to be refused.
        String first = server.smsCode(PHONE);
        // No "flag" extra puts UpdatePwdActivity in login-password reset mode; the price test
        // expects "setting" instead.
        assertNull(next.getStringExtra("flag"));
        // Snapshot of the Timer threads alive before the screen exists, so the later difference
        // holds only the threads this screen starts.
        Set<Thread> before = timers();
        ActivityController<UpdatePwdActivity> screen = Robolectric.buildActivity(UpdatePwdActivity.class, next).setup();
        UpdatePwdActivity update = screen.get();
        assertEquals("验证码已发送至" + PHONE, text(update, R.id.txt_backpwdtwo_phone));
        settle();
        assertTrue(text(update, R.id.tex_lasttime).endsWith("秒后重新获取")); // the 60 s countdown runs
        assertFalse(update.findViewById(R.id.tex_lasttime).isEnabled());

        update.findViewById(R.id.tex_lasttime).performClick(); // resend: a new code replaces the first
        String code = server.smsCode(PHONE);
        settle();
        Set<Thread> countdowns = timers();
        // Of the Timer threads started since the snapshot, exactly one must remain; if the first
        // countdown kept running alongside the resend's, there would be two.
        countdowns.removeAll(before);
        assertEquals(1, countdowns.size()); // the resend's countdown replaces the first one
        // The first code is entered on purpose: after the resend the server should no longer
        // accept it.
        type(update, R.id.edi_backpwdtwo_code, first);
        // Five characters, under the six-character minimum.
        type(update, R.id.edi_backpwdtwo_pwd, "abc12");
        update.findViewById(R.id.btn_backpwdtwo_ok).performClick();
        assertEquals("请输入6-20位字母/数字组合", ShadowToast.getTextOfLatestToast());
        // Long enough, but the underscore is neither a letter nor a digit.
        type(update, R.id.edi_backpwdtwo_pwd, "abc_123");
        update.findViewById(R.id.btn_backpwdtwo_ok).performClick();
        assertEquals("请输入6-20位字母/数字组合", ShadowToast.getTextOfLatestToast());
        type(update, R.id.edi_backpwdtwo_pwd, "abc123");
        update.findViewById(R.id.btn_backpwdtwo_ok).performClick();
        // Waits instead of asserting, because the code is checked by the server and its reply
        // arrives on another thread, unlike the local format checks above.
        StubServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.edi_backpwdtwo_code, code);
        update.findViewById(R.id.btn_backpwdtwo_ok).performClick();
        assertEquals(LoginActivity.class.getName(), started(update).getComponent().getClassName());
        assertEquals("密码重置成功!", ShadowToast.getTextOfLatestToast());
        // Records the new password so the price test logs in with what the server now holds.
        loginPassword = "abc123";
        screen.pause().stop().destroy(); // its countdown ends with it
        // Waits until the countdown thread has really ended, so no timer from this screen outlives
        // the test.
        StubServer.await(() -> countdowns.stream().noneMatch(Thread::isAlive));

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        type(again, R.id.login_et_phonenumber, PHONE);
        // The old password must now be refused by the server.
        type(again, R.id.login_et_pwd, "123456");
        again.findViewById(R.id.login_btn_login).performClick();
        StubServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.login_et_pwd, "abc123");
        again.findViewById(R.id.login_btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void pricePasswordIsSetFromSettingsWithTheResentCode() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.rel_pwd).performClick();
        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Ten digits again, refused before any request is made.
        type(setting, R.id.edi_backpwd_phone, "1380000000");
        setting.findViewById(R.id.btn_backpwd_next).performClick();
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.edi_backpwd_phone, PHONE);
        setting.findViewById(R.id.btn_backpwd_next).performClick();
        Intent next = started(setting);
        server.smsCode(PHONE);
        // The "setting" flag switches UpdatePwdActivity to price-password mode, which the title
        // check below confirms.
        assertEquals("setting", next.getStringExtra("flag"));
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class, next).setup().get();
        assertEquals("设置进价新密码", text(update, R.id.tv_title));

        update.findViewById(R.id.tex_lasttime).performClick(); // resend asks passSms for a new code
        // The code is read after the resend, so only the newest one is used.
        String code = server.smsCode(PHONE);
        settle();
        type(update, R.id.edi_backpwdtwo_code, code);
        type(update, R.id.edi_backpwdtwo_pwd, "888999");
        update.findViewById(R.id.btn_backpwdtwo_ok).performClick();
        assertEquals(HomeActivity.class.getName(), started(update).getComponent().getClassName());
        assertEquals("进价新密码设置成功!", ShadowToast.getTextOfLatestToast());

        // Signs in straight to the server with the MD5 of the current login password, as the app
        // sends it, to get a token for the checks below.
        String token = post("/hhg/user/login", "mobile_phone", PHONE, "password", MD5Util.md5(loginPassword)).get("token").getAsString();
        // A different price password is refused with status 400, while the one just set is
        // accepted with 200.
        assertEquals(400, post("/hhg/goods/verifypricepass", "token", token, "franchise_goods_id", "2001",
                "price_pass", MD5Util.md5("888888")).get("status").getAsInt());
        assertEquals(200, post("/hhg/goods/verifypricepass", "token", token, "franchise_goods_id", "2001",
                "price_pass", MD5Util.md5("888999")).get("status").getAsInt());
    }

    /** The countdown threads (java.util.Timer) alive now. */
    private static Set<Thread> timers() {
        // java.util.Timer names its threads "Timer-" plus a counter, so this picks every such
        // thread in the JVM, not only the app's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** Lets the resend's answer (the new token) reach the screen: its SMS is printed just before. */
    private static void settle() {
        try {
            // Gives the network thread 300 ms of real time to receive the reply.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Robolectric's main looper is paused, so the reply's posted callback runs only when idle
        // is called here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
