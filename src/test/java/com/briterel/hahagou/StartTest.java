/*
 * Robolectric tests of where the welcome screen goes next. With no saved credentials it opens the
 * login screen after a delay; with a saved phone number and MD5-hashed password it logs in over
 * the network and opens the home screen. The class rule runs one stub server process for all
 * tests.
 */
package com.briterel.hahagou;

import android.content.Intent;
import android.os.Looper;

import com.briterel.hahagou.ui.activity.HomeActivity;
import com.briterel.hahagou.ui.activity.LoginActivity;
import com.briterel.hahagou.ui.activity.WelcomeActivity;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final StubServer server = new StubServer();

    @Test
    public void withoutSavedPasswordWelcomeOpensLogin() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Advances the main looper's clock 1.5 s so work the welcome screen posted with a delay
        // runs; if nothing was started by then, the next line gets null and the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSavedPasswordWelcomeLogsInAndOpensHome() {
        // Saved before setup so the welcome screen finds them when it is created; the password is
        // stored as its MD5 hash.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), "phone_number", "13800000000");
        SPUtils.setSP(RuntimeEnvironment.getApplication(), "password", MD5Util.md5("123456"));
        final WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The login answer arrives on the main looper, so this idles it until the screen finishes,
        // failing after 20 s.
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return welcome.isFinishing();
            }
        });
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
