/*
 * Exercises sign-in and the screens reached after it: Welcome's auto-login, the login form, home's
 * sales figures and shortcuts, the drawer, back-twice exit, the update download, settings, system
 * messages with paging and error states, and IM customer service. Activities are built with
 * Robolectric and chained by the helpers at the bottom: login fills and submits the form and
 * returns the intent Login starts, and home builds HomeActivity from it and waits until its grid
 * is filled. Server replies arrive on other threads, so most checks poll with StubServer.await
 * instead of asserting at once. Several helpers are package-visible and reused by
 * PasswordJobsTest.
 */
package com.briterel.hahagou;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.ChatActivity;
import com.alibaba.mobileim.ConversationActivity;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.briterel.hahagou.base.BaseApp;
import com.briterel.hahagou.presenter.impl.HomePresenterImpl;
import com.briterel.hahagou.ui.activity.BankBillActivity;
import com.briterel.hahagou.ui.activity.ExchangeGoodActivity;
import com.briterel.hahagou.ui.activity.FinancialActivity;
import com.briterel.hahagou.ui.activity.GoodManageActivity;
import com.briterel.hahagou.ui.activity.H5Activity;
import com.briterel.hahagou.ui.activity.HomeActivity;
import com.briterel.hahagou.ui.activity.LoginActivity;
import com.briterel.hahagou.ui.activity.MessageActivity;
import com.briterel.hahagou.ui.activity.SettingsActivity;
import com.briterel.hahagou.ui.activity.SystemMessageActivity;
import com.briterel.hahagou.ui.activity.WelcomeActivity;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MultiStateView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, home, app update, settings, messages and customer service. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * The class rule starts one server for all tests in this class.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /**
     * PHONE is the eleven-digit account that logs in with "123456"; SERVICE is the contact id
     * customer service is expected to chat with.
     */
    static final String PHONE = "13800000000", SERVICE = "淼购哈哈购客服01";

    @Before
    public void signedOutOfImOnATouchScreen() {
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        // These BaseApp fields are static, so they are cleared before each test to keep one test's
        // IM sign-in from carrying into the next.
        BaseApp.aliBaiChuanIsLogin = false;
        BaseApp.aliBaiChuanEServiceID = null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void refusedAutoLoginOpensLogin() {
        // Saved credentials with a wrong password, so Welcome's automatic login is refused.
        SPUtils.setSP(app(), "phone_number", PHONE);
        SPUtils.setSP(app(), "password", MD5Util.md5("654321"));
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), started(welcome).getComponent().getClassName());
        // Welcome finishes itself after handing over to Login.
        assertTrue(welcome.isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOpensHomeAndSavesToken() {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_phonenumber, PHONE);
        type(login, R.id.login_et_pwd, "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        // A popup window shows while the login request is in flight, and is checked gone below
        // once Home starts.
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        // Login finishes only after the server answers on another thread, hence the wait.
        StubServer.await(() -> login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("哈哈购·朝阳大悦城店", home.getStringExtra("franchise_name"));
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        // The token Login saved under login_success_token is accepted by the server for /hhg/home.
        assertEquals(200, post("/hhg/home", "token", SPUtils.getString(app(), "login_success_token", "")).get("status").getAsInt());
        // With remember ticked, the password is stored as its MD5 hash, not as typed.
        assertEquals(MD5Util.md5("123456"), SPUtils.getString(app(), "password", ""));
    }

    @Test
    public void loginRefusesBadInputWithItsMessage() {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Ten digits, one short, so it is refused locally.
        type(login, R.id.login_et_phonenumber, "1380000000");
        type(login, R.id.login_et_pwd, "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phonenumber, PHONE);
        // A single space is treated as an empty password.
        type(login, R.id.login_et_pwd, " ");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_pwd, "654321");
        login.findViewById(R.id.login_btn_login).performClick();
        StubServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the Login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void untickedRememberSavesNoPasswordSoTheNextStartOpensLogin() {
        SPUtils.setSP(app(), "password", MD5Util.md5("123456")); // remembered by an earlier login
        login(false);
        // Logging in with remember unticked clears the password saved earlier.
        assertEquals("", SPUtils.getString(app(), "password", ""));
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Advances the main looper's clock by 1.5 s so Welcome's delayed step runs; with no saved
        // password it opens Login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsEachPeriodWithItsOwnComparisonAndOpensTheShortcuts() {
        HomeActivity home = home();
        // Reads the same reply the screen got, so the expected values come from the server rather
        // than from constants.
        JsonObject sales = post("/hhg/home", "token", SPUtils.getString(app(), "login_success_token", ""))
                .getAsJsonObject("body").getAsJsonObject("saleArr");
        String[] periods = {"today", "week", "month"};
        // For each period, in the order of periods: the total, the comparison text and the arrow
        // image.
        int[][] ids = {{R.id.home_today_price, R.id.home_today_price_1, R.id.home_today_iv},
                {R.id.home_week_price, R.id.home_week_price_1, R.id.home_week_iv},
                {R.id.home_month_price, R.id.home_month_price_1, R.id.home_month_iv}};
        for (int i = 0; i < 3; i++) {
            JsonObject s = sales.getAsJsonObject(periods[i]);
            String type = s.get("com_type").getAsString();
            assertEquals(s.get("sale_money").getAsString(), text(home, ids[i][0]));
            // com_type "0" shows "0-0"; "1" prefixes "+" and any other value "-". For example
            // com_type "2" with com_money "35" expects "-35".
            assertEquals(type.equals("0") ? "0-0" : (type.equals("1") ? "+" : "-") + s.get("com_money").getAsString(), text(home, ids[i][1]));
            // No arrow is checked when com_type is "0".
            if (!type.equals("0")) {
                assertEquals(type.equals("1") ? R.mipmap.up : R.mipmap.down,
                        shadowOf(((ImageView) home.findViewById(ids[i][2])).getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.framelayout).getVisibility()); // three ads: the scrolling banner
        assertEquals(View.GONE, home.findViewById(R.id.img_banner).getVisibility());
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.home_gv);
        // Grid positions 0 to 3 open these screens in order; position 4 is customer service,
        // tested further down.
        Class<?>[] screens = {GoodManageActivity.class, BankBillActivity.class, ExchangeGoodActivity.class, FinancialActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Clicks with no item view, passing i as both position and id.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // the title bar's drawer and messages buttons show their placeholders and words, and open their screens
        for (int id : new int[]{R.id.title_left, R.id.title_right}) {
            ImageView button = (ImageView) home.findViewById(id);
            // Each button must be shown, laid out with a width above zero, and have an image.
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getDrawable() != null);
        }
        // The parent of title_center holds the title bar, so its texts include both buttons'
        // words.
        String words = texts((View) home.findViewById(R.id.title_center).getParent());
        assertTrue(words, words.contains("菜单") && words.contains("消息"));
        final DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        final View menu = home.findViewById(R.id.slied_content);
        assertFalse(drawer.isDrawerVisible(menu));
        home.findViewById(R.id.title_left).performClick();
        // One second of looper time lets the drawer's opening begin after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = home.getWindow().getDecorView(); // a frame drawn moves the drawer to where it slides
        // Draws the whole window onto a bitmap of its size; this needs the window laid out with
        // non-zero width and height.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(menu));
        home.findViewById(R.id.title_right).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerShowsTheShopAndOpensSettingsHelpAndLogout() {
        HomeActivity home = home();
        final ListView drawer = (ListView) home.findViewById(R.id.slied_content);
        home.findViewById(R.id.title_left).performClick();
        // Adapter position 0 is the header, built fresh here with getView.
        View header = drawer.getAdapter().getView(0, null, drawer);
        assertEquals("哈哈购·朝阳大悦城店", ((TextView) header.findViewById(R.id.slide_name)).getText().toString());
        final ImageView avatar = (ImageView) header.findViewById(R.id.slide_icon);
        // Waits until the avatar is a bitmap decoded from a stream, that is, loaded over the
        // network rather than from a resource.
        StubServer.await(() -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) avatar.getDrawable()).getBitmap()).getCreatedFromStream() != null);

        // row skips the header, so row 0 is the first menu entry.
        row(drawer, 0).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The links from the home reply are passed to Settings as extras.
        assertEquals("http://api.store.example/h5/aboutus.html", settings.getStringExtra("about_url"));
        assertEquals("http://api.store.example/h5/service.html", settings.getStringExtra("service_url"));
        row(drawer, 1).performClick();
        assertEquals("http://api.store.example/h5/help.html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        String token = SPUtils.getString(app(), "login_success_token", "");
        // Row 2 logs out.
        row(drawer, 2).performClick();
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging out clears the saved password.
        assertEquals("", SPUtils.getString(app(), "password", ""));
        // The server no longer accepts the old token either.
        assertEquals("请重新登录", post("/hhg/home", "token", token).getAsJsonObject("body").get("message").getAsString());

        // Home refused for the signed-out token stays up without content: settings open without its links
        SPUtils.setSP(app(), "login_success_token", token);
        HomeActivity refused = Robolectric.setupActivity(HomeActivity.class);
        // await is used here as a plain two-second wait, as there is no visible change to poll
        // for.
        final long end = System.currentTimeMillis() + 2000;
        StubServer.await(() -> System.currentTimeMillis() > end);
        row((ListView) refused.findViewById(R.id.slied_content), 0).performClick();
        // With no home content there is no link to pass, so the extra is absent.
        assertNull(shadowOf(refused).getNextStartedActivity().getStringExtra("about_url"));
    }

    @Test
    public void backTwiceOnHomeClosesEveryScreen() {
        HomeActivity home = home();
        // A second activity is opened so the test can show that exit finishes it too.
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        // The second press finishes Home and the other open activity as well.
        assertTrue(messages.isFinishing());
    }

    @Test
    public void olderVersionIsOfferedTheUpdateWhoseDownloadIsInstalled() throws Exception {
        HomeActivity home = home();
        final View progress = home.findViewById(R.id.progressBar);
        // Waits for Home's own load to end so its dialogs can't be taken for the update offer.
        StubServer.await(() -> progress.getVisibility() != View.VISIBLE);
        // The latest dialog before the check, so the wait below can notice a new one.
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        // Asks with "0.9", older than what the server offers, so the offer dialog appears.
        new HomePresenterImpl(home).checkVersion("0.9", "0");
        StubServer.await(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Accepting enqueues a download; the app keeps its id in BaseApp.downloadId.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's DownloadManager shadow keeps each enqueued request by id.
        DownloadManager.Request request = shadowOf(BaseApp.downloadManager).getRequest(BaseApp.downloadId);
        String url = shadowOf(request).getUri().toString();
        assertEquals("http://api.store.example/app/hahagou-1.0.0.apk", url);

        // what the DownloadManager would fetch: the stand-in serves the update file there, and nothing beside it
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "hahagou.apk");
        // Creates the downloads folder in case it does not exist yet.
        apk.getParentFile().mkdirs();
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             FileOutputStream out = new FileOutputStream(apk)) {
            assertEquals(200, served.code());
            assertEquals("application/vnd.android.package-archive", served.header("Content-Type"));
            byte[] bytes = served.body().bytes();
            // The served bytes must equal the update file on disk byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/hahagou-1.0.0.apk")), bytes);
            out.write(bytes);
        }
        // The same URL with the older version gives 404, so only the update file is served.
        assertEquals(404, new OkHttpClient().newCall(new Request.Builder().url(url.replace("1.0.0", "0.9")).build()).execute().code());
        // Sends the completion broadcast the DownloadManager would send; the app's receiver reacts
        // by starting the installer.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, BaseApp.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent must point at the file written above.
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void settingsOpensItsPagesAndShowsTheVersion() {
        // Links are put on the intent directly, so Settings is tested without going through Home.
        Intent intent = new Intent(app(), SettingsActivity.class).putExtra("about_url", "http://api.store.example/h5/aboutus.html")
                .putExtra("service_url", "http://api.store.example/h5/service.html");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.rel_we).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://api.store.example/h5/aboutus.html", about.getStringExtra("url"));
        settings.findViewById(R.id.rel_service).performClick();
        assertEquals("http://api.store.example/h5/service.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        settings.findViewById(R.id.rel_version).performClick();
        assertEquals("当前版本：1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemMessagesPageByPageAndRefresh() {
        // Logs in first so the saved token is valid for the message requests.
        login(true);
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        messages.findViewById(R.id.logistics_layout).performClick();
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        ListView list = (ListView) system.findViewById(R.id.message_lv);
        // The list wraps its adapter to add header and footer views; the wrapped adapter counts
        // only messages.
        final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first page holds 20 messages.
        StubServer.await(() -> rows.getCount() >= 20);
        assertEquals("您的调出申请已提交：纯棉圆领T恤", ((TextView) rows.getView(0, null, list).findViewById(R.id.tv)).getText().toString());
        View more = system.findViewById(R.id.xlistview_footer_content);
        // Clicking the footer loads the next page.
        more.performClick();
        StubServer.await(() -> rows.getCount() >= 22);
        // Exactly 22, 20 plus 2, shows page 1 was not appended a second time.
        assertEquals(22, rows.getCount()); // page 1 once, then page 2
        more.performClick();
        // A third request finds nothing more.
        assertEquals("暂无更多内容", ShadowToast.getTextOfLatestToast());

        String token = SPUtils.getString(app(), "login_success_token", "");
        // An expired token makes the refresh fail, and the list keeps its 22 rows.
        SPUtils.setSP(app(), "login_success_token", "expired");
        pull(list);
        StubServer.await(() -> "加载失败了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, rows.getCount());
        SPUtils.setSP(app(), "login_success_token", token);
        // With the valid token back, a refresh reloads from page 1 and replaces the rows, giving
        // 20.
        pull(list);
        StubServer.await(() -> rows.getCount() == 20);
    }

    @Test
    public void systemMessagesErrorStateReloads() {
        // The first load fails with an expired token, so the error view shows.
        SPUtils.setSP(app(), "login_success_token", "expired");
        SystemMessageActivity system = Robolectric.setupActivity(SystemMessageActivity.class);
        final MultiStateView state = (MultiStateView) system.findViewById(R.id.multiStateView);
        StubServer.await(() -> state.getView(MultiStateView.ViewState.ERROR).getVisibility() == View.VISIBLE);
        // Stores a valid token before pressing reload.
        login(true);
        state.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_reload).performClick();
        // Reload shows the loading view at once, before the reply arrives.
        assertEquals(View.VISIBLE, state.getView(MultiStateView.ViewState.LOADING).getVisibility());
        StubServer.await(() -> state.getView(MultiStateView.ViewState.CONTENT).getVisibility() == View.VISIBLE);
        ListView list = (ListView) system.findViewById(R.id.message_lv);
        assertEquals(20, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void withNoNetworkWelcomeOpensLoginHomeStillOpensSettingsAndMessagesShowTheirErrorView() throws Throwable {
        SPUtils.setSP(app(), "phone_number", PHONE);
        SPUtils.setSP(app(), "password", MD5Util.md5("123456"));
        // after() and before() bracket the outage; the finally restarts the server even if an
        // assertion in between fails.
        server.after(); // the stand-in is gone for a while: every request fails
        final MultiStateView state;
        try {
            WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
            // With no server, Welcome's automatic login fails and it opens Login.
            assertEquals(LoginActivity.class.getName(), started(welcome).getComponent().getClassName());
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            // Settings still opens although Home has no content.
            row((ListView) home.findViewById(R.id.slied_content), 0).performClick(); // no home content yet
            assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            state = (MultiStateView) Robolectric.setupActivity(SystemMessageActivity.class).findViewById(R.id.multiStateView);
            StubServer.await(() -> state.getView(MultiStateView.ViewState.ERROR).getVisibility() == View.VISIBLE);
        } finally {
            server.before();
        }
        // Once the server is back, logging in and pressing reload brings the content view.
        login(true);
        state.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_reload).performClick();
        StubServer.await(() -> state.getView(MultiStateView.ViewState.CONTENT).getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerServiceSignsInToImChatsWithTheServiceAndListsTheConversation() throws Exception {
        HomeActivity home = home();
        ((AdapterView<?>) home.findViewById(R.id.home_gv)).performItemClick(null, 4, 4);
        Intent chat = started(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // texts gathers every text in the window, each followed by a newline.
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("客服 " + SERVICE) && shown.contains("淼购小二"));
        assertTrue(BaseApp.aliBaiChuanIsLogin);
        // the kit signs in with the password the server issued for the IM user, not one made from the user id
        Field param = YWIMKit.class.getDeclaredField("loginParam"), password = YWLoginParam.class.getDeclaredField("password");
        // Reflection reads the private fields holding the kit's sign-in password.
        param.setAccessible(true);
        password.setAccessible(true);
        // Must equal the password the server issued for the IM user.
        assertEquals("q3Vx8LmT2rWk", password.get(param.get(BaseApp.mIMKit)));
        for (String text : new String[]{"你好", "这件T恤还有L码吗"}) {
            // The first EditText in the window is taken as the message input on each pass.
            EditText input = (EditText) find(screen.getWindow().getDecorView(), EditText.class, null);
            input.setText(text);
            // The send button is found by its text.
            find(screen.getWindow().getDecorView(), TextView.class, "发送").performClick();
        }

        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        messages.findViewById(R.id.cotact_layout).performClick();
        ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, started(messages)).setup().get();
        shown = texts(list.getWindow().getDecorView());
        // The conversation row shows the contact name and the last message joined by a newline,
        // and not the first message.
        assertTrue(shown, shown.contains("最近联系人") && shown.contains("淼购小二\n这件T恤还有L码吗") && !shown.contains("你好"));
        find(list.getWindow().getDecorView(), TextView.class, "淼购小二\n这件T恤还有L码吗").performClick();
        shown = texts(Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView());
        // Reopening the conversation shows both messages in the order they were sent.
        assertTrue(shown, shown.contains("你好\n这件T恤还有L码吗"));
    }

    @Test
    public void contactListFirstShowsNoConversationThenServiceStillChatsWithTheService() {
        HomeActivity home = home("13910000011"); // a shop that never chatted
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        messages.findViewById(R.id.cotact_layout).performClick();
        Intent list = started(messages);
        assertEquals(ConversationActivity.class.getName(), list.getComponent().getClassName());
        String shown = texts(Robolectric.buildActivity(ConversationActivity.class, list).setup().get().getWindow().getDecorView());
        // A shop with no conversation sees the empty-list text.
        assertTrue(shown, shown.contains("最近联系人") && shown.contains("暂无最近联系人"));
        ((AdapterView<?>) home.findViewById(R.id.home_gv)).performItemClick(null, 4, 4);
        // Customer service still opens a chat whose contactId is SERVICE.
        assertEquals(SERVICE, started(home).getStringExtra("contactId"));
    }

    // ------------------------------------------------------------------ helpers

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen the activity starts, waiting for the server's answer if needed. */
    static Intent started(final Activity a) {
        // peek does not take the intent, so polling leaves it for getNextStartedActivity on the
        // next line.
        StubServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in on the Login screen with the right password; returns the Home intent. */
    static Intent login(boolean remember) {
        return login(PHONE, remember);
    }

    static Intent login(String phone, boolean remember) {
        // Always types the password "123456"; remember decides whether Login saves it.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_phonenumber, phone);
        type(login, R.id.login_et_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.login_rb_remember_pwd)).setChecked(remember);
        login.findViewById(R.id.login_btn_login).performClick();
        // The intent Login starts after the server answers, normally Home.
        return started(login);
    }

    /** Home as Login opens it, once /hhg/home has answered. */
    static HomeActivity home() {
        return home(PHONE);
    }

    static HomeActivity home(String phone) {
        // Builds Home from Login's own intent, so its extras such as franchise_name are present.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login(phone, true)).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.home_gv);
        // Five entries, the four shortcuts and customer service, appear only once /hhg/home has
        // answered.
        StubServer.await(() -> grid.getAdapter().getCount() == 5);
        return home;
    }

    static View row(ListView drawer, int i) {
        // Offsets by the header count: with one header, row 0 is adapter position 1.
        return drawer.getAdapter().getView(i + drawer.getHeaderViewsCount(), null, drawer);
    }

    static void pull(ListView list) {
        // A drag from y 10 down to y 600, with events at 0, 10 and 20 ms, which the list takes as
        // a pull to refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            // A TextView gives only its own text, including EditText and buttons; for example
            // texts "a" and "b" give "a\nb\n".
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder s = new StringBuilder();
        // The loop runs only for ViewGroups, so other views give an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** The first view of that type in the tree, with that text if one is given. */
    static View find(View v, Class<?> type, String text) {
        // Searches depth first, parent before children; when text is given, type must be TextView
        // or a subclass for the cast to work.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    /** Asks the server stand-in directly (form post), for what it holds. */
    static JsonObject post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates names and values; an odd length throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try {
            // The reply body is parsed as a JSON object.
            return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url("https://api.shop.example" + path)
                    .post(form.build()).build()).execute().body().string()).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, network or parsing, becomes an AssertionError so the test fails at this
            // call.
            throw new AssertionError(e);
        }
    }
}
