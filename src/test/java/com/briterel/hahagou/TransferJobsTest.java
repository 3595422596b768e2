/*
 * End-to-end Robolectric tests of the merchant's transfer-out, transfer-in, return application and
 * finance screens, driving real activities and fragments against one stub server process started
 * for the whole class. A static token from a single login is written into preferences before each
 * test. The same token signs direct form posts that read the server's data for expected values or
 * act as the other shop (agreeing, shipping, selling, receiving). Helpers find rows by their
 * texts, scroll lists to their end and spin the main looper through StubServer.await until the
 * app's network answers arrive. All tests share the server's data, so what one test changes there
 * stays for the tests after it.
 */
package com.briterel.hahagou;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.briterel.hahagou.ui.activity.*;
import com.briterel.hahagou.ui.fragment.*;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.zxing.android.CaptureActivity;
import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.*;
import com.wq.photo.widget.PickerActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Transfers out and in, their records, return applications and finance, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    /**
     * Started before the first test of the class and stopped after the last; the refresh test also
     * stops and restarts it.
     */
    @ClassRule
    public static final StubServer server = new StubServer();
    /**
     * A check that accepts every row, for scrolls that only need to reach the end of a list.
     */
    private static final Consumer<View> ANY = r -> { };
    /**
     * Static so it outlives the fresh instance JUnit makes for each test: the login post runs only
     * while it is null, and the transfer-in refresh test replaces it after restarting the server.
     */
    private static String token;

    @Before
    public void logInWithNewFragments() throws Exception {
        if (token == null) {
            // The password is posted as its MD5 hash, matching what the welcome screen saves; the
            // token is read from the answer's top level, not from its body.
            token = s(post("/hhg/user/login", "mobile_phone", "13800000000", "password", MD5Util.md5("123456")), "token");
        }
        // Written anew before each test, because Robolectric gives each test fresh application
        // state and preferences.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), "login_success_token", token);
        // the fragments are process-wide singletons; a failed test may leave ButterKnife's taps off
        for (Class<?> c : new Class<?>[]{CallOutOrderFragment.class, CallOutRecodeFragment.class, CallInOrderFragment.class,
                CallInRecodeFragment.class, OnSailFragment.class, DebouncingOnClickListener.class}) {
            // Static fields whose type is the class itself hold the singleton, so clearing them
            // makes the next getInstance build a new fragment; a static field named enabled is
            // turned back on so taps are accepted again. Both sets pass null as the target, so
            // only static fields may match.
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == c) {
                    f.set(null, null);
                } else if (f.getName().equals("enabled")) {
                    f.set(null, true);
                }
            }
        }
    }

    @Test
    public void transferOutAppliesToTickedShopsThenShipsOrCancels() throws Exception {
        ExchangeGoodActivity menu = Robolectric.setupActivity(ExchangeGoodActivity.class);
        click(menu.findViewById(R.id.exchange_call_ouot_layout));
        ExchangeCallOutActivity out = next(menu, ExchangeCallOutActivity.class);
        RecyclerView goods = out.findViewById(R.id.call_in_rv);
        // Finds the row holding both the goods name and the button's current label and taps that
        // button, which starts the shop selection screen for a result.
        tap(goods, R.id.item_exchange_good_btn, "针织开衫", "申请调出");
        Intent pick = shadowOf(out).getNextStartedActivityForResult().intent;
        // Robolectric does not open started activities itself, so the selection screen is built
        // from the intent the transfer-out screen asked to start.
        SelectCallOutShopActivity select = Robolectric.buildActivity(SelectCallOutShopActivity.class, pick).setup().get();
        RecyclerView shops = select.findViewById(R.id.select_shop_rv);
        tap(shops, R.id.item_selectshop_select, "哈哈购·西单店");
        tap(shops, R.id.item_selectshop_select, "哈哈购·望京店");
        click(select.findViewById(R.id.select_shop_apply));
        // The popup only shows once the server has answered the apply, hence the wait rather than
        // a single check.
        StubServer.await(() -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.dialog_callout_close));
        // The selection screen reports success with result code 101; the test passes that code
        // back by hand, since nothing routes results between the built activities.
        assertEquals(101, shadowOf(select).getResultCode());
        shadowOf(out).receiveResult(pick, 101, null);
        row(goods, "针织开衫", "申请中", "取消调出");
        // The expected status and remaining stock are values from the server's data after the
        // apply, read through the same list the app pages through.
        JsonObject x = find(rows("/hhg/exchange/recall"), "针织开衫");
        assertEquals("1", s(x, "exchange_status"));
        assertEquals("23", s(x, "remain_stocks"));

        body("/hhg/exchange/agreeexchange", "exchange_id", s(x, "exchange_id")); // the first ticked shop agrees
        // The fragment does not poll, so its list is reloaded by hand after the other shop's post.
        CallOutOrderFragment.getInstance().onRefresh();
        tap(goods, R.id.item_exchange_good_btn, "针织开衫", "同意发货");
        row(goods, "针织开衫", "待收货", "库存: 0");
        // After shipping, the server's status for that row changes to 6 and the row shows a stock
        // of 0.
        assertEquals("6", s(find(rows("/hhg/exchange/recall"), "针织开衫"), "exchange_status"));

        tap(goods, R.id.item_exchange_good_cancle, "纯棉圆领T恤", "申请中");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from the dialog's decor view through the support library's title id.
        assertEquals("是否取消调出", text(confirm.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        row(goods, "纯棉圆领T恤", "申请调出");
        // Cancelling sets the server's status back to 0 and the row offers the apply button again.
        assertEquals("0", s(find(rows("/hhg/exchange/recall"), "纯棉圆领T恤"), "exchange_status"));
    }

    @Test
    public void transferOutListsEveryPageAndShopTicksFollowRefresh() throws Exception {
        // The expected row count comes from paging the server's own list, so the test holds for
        // any number of pages.
        int total = rows("/hhg/exchange/recall").size();
        ActivityController<ExchangeCallOutActivity> first = Robolectric.buildActivity(ExchangeCallOutActivity.class).setup();
        scrollThrough(first.get().findViewById(R.id.call_in_rv), total, ANY);
        first.pause().stop().destroy(); // reopened, it lists from page 1 again
        // Run twice, so a second new fragment must also list from page 1 and reach every row.
        for (int i = 0; i < 2; i++) { // so does the messages fragment, which no tab shows yet
            ActivityController<ExchangeCallOutActivity> msg = Robolectric.buildActivity(ExchangeCallOutActivity.class).setup();
            msg.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.exchange_content, CallOutMsgFragment.getInstance()).commitNow();
            scrollThrough(msg.get().findViewById(R.id.call_out_msg_rv), total, ANY);
            msg.pause().stop().destroy();
        }
        ExchangeCallOutActivity out = Robolectric.setupActivity(ExchangeCallOutActivity.class);
        RecyclerView goods = out.findViewById(R.id.call_in_rv);
        // Each row shown on the way down is checked; only rows still offering the apply button
        // must have an empty time.
        scrollThrough(goods, total, r -> {
            if (text(r, R.id.item_exchange_good_btn).equals("申请调出")) {
                assertEquals("", text(r, R.id.item_exchange_time)); // no exchange, no time
            }
        });
        tap(goods, R.id.item_exchange_good_btn, "运动短裤", "申请调出");
        SelectCallOutShopActivity select = Robolectric.buildActivity(SelectCallOutShopActivity.class,
                shadowOf(out).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView shops = select.findViewById(R.id.select_shop_rv);
        // A token the server refuses makes the next page request fail; scrolling goes on in 100 px
        // steps until the failure toast shows.
        SPUtils.setSP(select, "login_success_token", "ended"); // a refused next page says so, and is asked for again
        scroll(shops, 100, ANY, () -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.setSP(select, "login_success_token", token);
        // With the real token back, the failed page must be requested again; 12 is the number of
        // shops in the server's data.
        scrollThrough(shops, 12, ANY);
        click(select.findViewById(R.id.select_shop_apply));
        // Applying with no shop ticked only shows a toast and starts nothing.
        assertEquals("请选择门店", toast());
        tap(shops, R.id.item_selectshop_select, "哈哈购·西单店");
        // Scrolling to the end with one shop ticked loads nothing that clears the tick; only the
        // pull refresh on the next line must.
        scrollThrough(shops, 12, ANY);
        select.onRefresh(); // pulled: the ticks are gone
        row(shops, "哈哈购·西单店");
        click(select.findViewById(R.id.select_shop_apply));
        // The same toast as before proves the refresh dropped the tick set above.
        assertEquals("请选择门店", toast());
    }

    @Test
    public void transferOutRecordsListEveryPageInTheirOwnColoursAndOpenTheShop() throws Exception {
        List<JsonObject> log = rows("/hhg/exchange/recalllog");
        ExchangeCallOutActivity out = Robolectric.setupActivity(ExchangeCallOutActivity.class);
        click(out.findViewById(R.id.exchange_menu_recode));
        RecyclerView records = out.findViewById(R.id.call_out_recode_rv);
        // Opens the detail of the server's first log row, found in the list by its goods name.
        click(row(records, s(log.get(0), "goods_name")).findViewById(R.id.item_exchange_good_btn));
        Activity shop = next(out, CallOutRecordDetailActivity.class);
        // The shop's name, address and phone are shown after fixed prefixes, each taken from the
        // same log row.
        assertEquals("店铺：" + s(log.get(0), "franchise_name"), text(shop, R.id.tex_goodsSn));
        assertEquals("地址：" + s(log.get(0), "store_address"), text(shop, R.id.tex_goodsNum));
        assertEquals("联系电话：" + s(log.get(0), "mobile_phone"), text(shop, R.id.tex_phone));
        scrollThrough(records, log.size(), r -> {
            String label = text(r, R.id.item_exchange_time);
            // The failed label, and only that label, must be drawn in grey 0xFFB0B0B0; the label
            // itself is the assertion message, so a failure names it.
            assertEquals(label, label.equals("调出失败"), ((TextView) r.findViewById(R.id.item_exchange_time)).getCurrentTextColor() == 0xFFB0B0B0);
        });
    }

    @Test
    public void transferInAgreesThenPutsTheShippedGoodsOnSale() throws Exception {
        ExchangeGoodActivity menu = Robolectric.setupActivity(ExchangeGoodActivity.class);
        click(menu.findViewById(R.id.exchange_call_in_layout));
        ExchangeCallInActivity in = next(menu, ExchangeCallInActivity.class);
        RecyclerView orders = in.findViewById(R.id.call_in_rv);
        tap(orders, R.id.item_exchange_good_btn, "风衣外套", "同意调入");
        // Agreeing moves the row to the waiting-for-shipment label once the server answers.
        row(orders, "风衣外套", "待发货");
        // Posted as the sending shop, with the exchange id the server's data gives this row.
        body("/hhg/exchange/shipping", "exchange_id", "600018"); // the sending shop ships
        CallInOrderFragment.getInstance().onRefresh();
        tap(orders, R.id.item_exchange_good_btn, "风衣外套", "确认收货");
        // The receipt dialog's on-sale button starts the goods management screen, whose intent is
        // taken on the next line.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tex_onSailbtn));
        Intent onSale = shadowOf(in).getNextStartedActivity();
        row(orders, "风衣外套", "成功调入");
        GoodManageActivity manage = Robolectric.buildActivity(GoodManageActivity.class, onSale).setup().get();
        // The management screen must open on its second page, index 1, where the on-sale fragment
        // lives.
        assertEquals(1, ((ViewPager) manage.findViewById(R.id.gmage_content)).getCurrentItem());
        // The on-sale fragment is a singleton, so its list is reached through getInstance rather
        // than through the activity.
        row(OnSailFragment.getInstance().getView().findViewById(R.id.waitgood_rv), "风衣外套");
    }

    @Test
    public void transferInListsEveryPageAgainAfterRefreshAndOnReopening() throws Throwable {
        int total = rows("/hhg/exchange/callin").size();
        ActivityController<ExchangeCallInActivity> first = Robolectric.buildActivity(ExchangeCallInActivity.class).setup();
        RecyclerView list = first.get().findViewById(R.id.call_in_rv);
        View progress = CallInOrderFragment.getInstance().getView().findViewById(R.id.progressBar);
        // Waits until the first page has arrived and its progress bar is hidden, so the scroll
        // below asks for a second page.
        StubServer.await(() -> list.getAdapter().getItemCount() > 0 && progress.getVisibility() != View.VISIBLE);
        // Stopping the server process makes the next page request fail; the progress bar must show
        // while it runs and hide after the failure.
        server.after(); // the next page fails; it is asked for again once the stand-in (with fresh data) is back
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        StubServer.await(() -> progress.getVisibility() != View.VISIBLE);
        server.before();
        // The restarted server loads its data file again, so the test logs in again and stores the
        // new token for both the app and the direct posts.
        token = s(post("/hhg/user/login", "mobile_phone", "13800000000", "password", MD5Util.md5("123456")), "token");
        SPUtils.setSP(RuntimeEnvironment.getApplication(), "login_success_token", token);
        // Scrolling again must request the failed page once more and reach every row.
        scrollThrough(list, total, ANY);
        CallInOrderFragment.getInstance().onRefresh();
        scrollThrough(first.get().findViewById(R.id.call_in_rv), total, ANY);
        // Destroying and reopening the screen must list from page 1 again and still reach every
        // row.
        first.pause().stop().destroy();
        ExchangeCallInActivity again = Robolectric.setupActivity(ExchangeCallInActivity.class);
        scrollThrough(again.findViewById(R.id.call_in_rv), total, ANY);
    }

    @Test
    public void transferInRowsShowAndActOnTheirOwnStatusWhenReused() throws Exception {
        final List<JsonObject> before = rows("/hhg/exchange/callin");
        ExchangeCallInActivity in = Robolectric.setupActivity(ExchangeCallInActivity.class);
        final RecyclerView orders = in.findViewById(R.id.call_in_rv);
        Consumer<View> check = r -> {
            // The row's adapter position indexes the server list read before the screen opened, so
            // a reused view must show its current row's status, not the row it last held.
            String status = s(before.get(orders.getChildAdapterPosition(r)), "exchange_status");
            TextView button = r.findViewById(R.id.item_exchange_good_btn);
            // Status 0 hides the button; status 5 draws its text black, and every other status
            // draws it white.
            assertEquals(status.equals("0") ? View.GONE : View.VISIBLE, button.getVisibility());
            assertEquals(status.equals("5") ? Color.BLACK : Color.WHITE, button.getCurrentTextColor());
            if (status.equals("2") || status.equals("5")) {
                // Statuses 2 and 5 are labels only; tapping them must change nothing on the
                // server, which the last assertion checks by comparing the whole list.
                button.performClick(); // a label: it must send nothing
            }
        };
        scrollThrough(orders, before.size(), check);
        // Scrolls back up in 100 px steps so views are reused in the other direction, checking
        // each row until the top is reached.
        scroll(orders, -100, check, () -> !orders.canScrollVertically(-1));
        final View progress = in.findViewById(R.id.progressBar);
        // Any page load still running must finish before the list is read back from the server.
        StubServer.await(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals(before.toString(), rows("/hhg/exchange/callin").toString());
    }

    @Test
    public void transferInRecordsListEveryPageAndOpenTheCountAndDate() throws Exception {
        List<JsonObject> log = rows("/hhg/exchange/callinlog");
        ExchangeCallInActivity in = Robolectric.setupActivity(ExchangeCallInActivity.class);
        click(in.findViewById(R.id.exchange_menu_recode));
        RecyclerView records = in.findViewById(R.id.call_out_recode_rv);
        click(row(records, s(log.get(0), "franchise_name")).findViewById(R.id.item_exchange_good_btn));
        Activity detail = next(in, CallInRecordDetailActivity.class);
        assertEquals("数量：" + s(log.get(0), "goods_amount") + "件", text(detail, R.id.tex_goodsNum));
        // exchange_time is in seconds and is multiplied by 1000 for Date; the date is formatted in
        // the JVM's default time zone, as the detail screen must show it.
        assertEquals("调入时间:" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(log.get(0).get("exchange_time").getAsLong() * 1000)),
                text(detail, R.id.goodsTime));
        scrollThrough(records, log.size(), ANY);
    }

    @Test
    public void returnApplicationScansPicksAndUploadsThePhotosThenIsRecorded() throws Exception {
        // Writes two JPEGs to the pictures folder for the picker to return later in the test.
        pictures(2);
        ExchangeGoodActivity menu = Robolectric.setupActivity(ExchangeGoodActivity.class);
        click(menu.findViewById(R.id.exchange_return_layout));
        ReturnGoodActivity ret = next(menu, ReturnGoodActivity.class);
        click(ret.findViewById(R.id.title_right));
        ShadowActivity.IntentForResult scan = shadowOf(ret).getNextStartedActivityForResult();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // Reads the private callback from the barcode view so the test can hand it a decoded QR
        // result directly, with no camera frames.
        Field callback = BarcodeView.class.getDeclaredField("callback"); // what decodeSingle was given
        callback.setAccessible(true);
        CompoundBarcodeView view = camera.findViewById(R.id.capture_barcode_view);
        ((BarcodeCallback) callback.get(view.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result("hhg10201", null, null, BarcodeFormat.QR_CODE), null));
        // The capture screen's result code and intent are passed back to the return screen by
        // hand.
        shadowOf(ret).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        final ListView goods = ret.findViewById(R.id.return_goods_content);
        // The scanned goods appear as one list row only after the server answers the scan lookup.
        StubServer.await(() -> goods.getAdapter().getCount() == 1);
        // Picks the first reason the server offers.
        reason(ret, 0);
        assertEquals("质量问题", text(ret, R.id.select_return_reason));
        click(ret.findViewById(R.id.return_good_load_pic_layout));
        pick(ret);
        assertEquals(2, ((GridView) ret.findViewById(R.id.noScrollgridview)).getAdapter().getCount());
        click(ret.findViewById(R.id.return_good_apply));
        StubServer.await(ret::isFinishing);
        assertEquals("退货成功", toast());
        JsonObject r = lastReturn();
        assertEquals("质量问题", s(r, "return_reason"));
        // return_img must hold exactly two uploaded paths, separated by a pipe; each path has a
        // dated folder, a 14-digit number and a trailing 0 or 1 before .jpg.
        assertTrue(s(r, "return_img"), s(r, "return_img").matches("(images/\\d{4}/\\d\\d/\\d\\d/android_verifyimg\\d{14}[01]\\.jpg\\|?){2}"));
        // The shop's stock of the returned goods is 0 after the return.
        assertEquals("0", s(body("/hhg/goods/scangoods", "code", "hhg10201"), "store_number"));
    }

    @Test
    public void returnApplicationRefusesForeignAndUnknownCodesAndNeedsReasonAndGoods() throws Exception {
        ReturnGoodActivity ret = Robolectric.setupActivity(ReturnGoodActivity.class);
        scanned(ret, "6901234567890");
        // A code that does not carry the app's prefix is refused at once in a dialog, with no
        // server request.
        assertEquals("仅识别哈哈购二维码!", dialog(R.id.widget_dialog_title));
        scanned(ret, "hhg99999");
        // A code with the prefix but unknown to the server is refused only after the server
        // answers, hence the wait.
        StubServer.await(() -> "无此商品!".equals(dialog(R.id.widget_dialog_title)));
        click(ret.findViewById(R.id.return_good_apply));
        assertEquals("请选择退货原因", toast());
        // Confirming the reasons popup with nothing ticked must still leave the reason unset.
        reason(ret, -1);
        assertEquals("请选择退货原因", toast());
        reason(ret, 4);
        click(ret.findViewById(R.id.return_good_apply));
        // With a reason set but no goods scanned, applying asks for goods.
        assertEquals("扫码添加退货商品", toast());
    }

    @Test
    public void returnPhotosStopAtThreeAndALongPressRemovesOne() throws Exception {
        // Three is the most the return screen accepts, so the picker returns all three photos.
        pictures(3);
        ReturnGoodActivity ret = Robolectric.setupActivity(ReturnGoodActivity.class);
        click(ret.findViewById(R.id.return_good_load_pic_layout));
        pick(ret);
        GridView photos = ret.findViewById(R.id.noScrollgridview);
        assertEquals(3, photos.getAdapter().getCount());
        click(ret.findViewById(R.id.return_good_load_pic_layout));
        assertEquals("长按进行删除图片", toast());
        // At the limit, a tap on the add-photo area shows a toast and starts no picker.
        assertNull(shadowOf(ret).getNextStartedActivityForResult());
        // The long-click listener is called directly with position 0, removing the first photo.
        photos.getOnItemLongClickListener().onItemLongClick(photos, photos.getChildAt(0), 0, 0);
        assertEquals(2, photos.getAdapter().getCount());
        click(ret.findViewById(R.id.return_good_load_pic_layout));
        // Below the limit again, the tap starts the picker.
        assertNotNull(shadowOf(ret).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedReturnIsSentAgainWithTheCurrentPhotos() throws Exception {
        // Reason index 1 is the second reason the server lists, the one checked at the end.
        final ReturnGoodActivity ret = withTwoPhotos("hhg10203", 1);
        // one is sold meanwhile: the whole stock the row asks back is more than the shop holds
        String item = s(body("/hhg/goods/scangoods", "code", "hhg10203"), "franchise_item_id");
        // Sells one unit as a billing post, so the shop now holds less than the row asks back.
        body("/hhg/order/billing", "item_arr", "[{\"franchise_item_id\":\"" + item + "\",\"goods_amount\":1}]");
        click(ret.findViewById(R.id.return_good_apply));
        // both photos uploaded, the return sent with them (the progress shows until its answer) and refused
        final View progress = ret.findViewById(R.id.progressBar);
        final Field uploaded = ReturnGoodActivity.class.getDeclaredField("uploadImgResultPath");
        uploaded.setAccessible(true);
        // Waits for the private list of uploaded paths to hold both photos and for the progress
        // bar to hide, so the refusal has arrived before the checks.
        StubServer.await(() -> ((List<?>) uploaded.get(ret)).size() == 2 && progress.getVisibility() != View.VISIBLE);
        assertFalse(ret.isFinishing());
        GridView photos = ret.findViewById(R.id.noScrollgridview);
        // Removes one photo after the refused apply, so the second apply must use only the
        // remaining one.
        photos.getOnItemLongClickListener().onItemLongClick(photos, photos.getChildAt(0), 0, 0);
        // Posts a receipt as the other shop, so the stock is enough again.
        body("/hhg/order/receipt", "pick_order_id", "880001"); // more arrive
        click(ret.findViewById(R.id.return_good_apply));
        StubServer.await(ret::isFinishing);
        JsonObject r = lastReturn();
        assertEquals("尺码不符", s(r, "return_reason"));
        // Only one path proves the second apply sent the current photos, not those uploaded for
        // the refused one.
        assertEquals(1, s(r, "return_img").split("\\|").length);
    }

    @Test
    public void aFailedPhotoUploadIsToldAndARemovalDuringTheUploadsLeavesThatApplyWhole() throws Exception {
        final ReturnGoodActivity ret = withTwoPhotos("hhg10902", 0);
        // Deletes the picked files from the device, so uploading them fails.
        for (File f : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            f.delete(); // gone from the device before the apply: the upload fails
        }
        click(ret.findViewById(R.id.return_good_apply));
        StubServer.await(() -> "凭证图片上传失败，请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ret.isFinishing());
        // Writes the same two file names again, so the photos already listed can be uploaded.
        pictures(2);
        click(ret.findViewById(R.id.return_good_apply));
        GridView photos = ret.findViewById(R.id.noScrollgridview);
        // Removed while the uploads of this apply are running; that apply must still send both
        // photos.
        photos.getOnItemLongClickListener().onItemLongClick(photos, photos.getChildAt(0), 0, 0); // while the first uploads
        StubServer.await(ret::isFinishing);
        assertEquals(2, s(lastReturn(), "return_img").split("\\|").length);
    }

    @Test
    public void financeShowsTheSettlementItsPopsAndBothStatistics() throws Exception {
        JsonObject info = body("/hhg/billing").getAsJsonObject("billing_info");
        final FinancialActivity fin = Robolectric.setupActivity(FinancialActivity.class);
        // Waits for the settlement answer to fill the screen, checked through the next settlement
        // date text.
        StubServer.await(() -> text(fin, R.id.financial_pay_time).equals("下期结算时间: " + s(info, "next_date")));
        assertEquals("本期结算时间: " + s(info, "to_date"), text(fin, R.id.financial_loan_pay_text));
        assertEquals("¥" + s(info, "payables_money"), text(fin, R.id.financial_loan_pay_money));
        assertEquals("¥" + s(info, "manage_money"), text(fin, R.id.financial_commission_money));
        // BigDecimal adds the two amounts exactly, but doubleValue decides the text: 120.50 plus
        // 30.25 gives ¥150.75, while 100.00 plus 20.00 gives ¥120.0, as Java prints a double.
        String total = "¥" + new BigDecimal(s(info, "payables_money")).add(new BigDecimal(s(info, "manage_money"))).doubleValue();
        assertEquals(total, text(fin, R.id.financial_total_money));
        click(fin.findViewById(R.id.financial_pay_pay));
        // The pay dialog must show the bank account number from the settlement answer.
        assertTrue(dialog(R.id.widget_dialog_msg).contains(s(info.getAsJsonObject("hhg_bank_info"), "bank_num")));
        click(fin.findViewById(R.id.financial_loan_pay_img));
        assertTrue(dialog(R.id.widget_dialog_msg).contains(s(info.getAsJsonObject("question_mark"), "billing_type")));
        // Each pair is a view id and the financial_type its detail screen must receive: the first
        // opens type 1, both others type 2.
        for (int[] tap : new int[][]{{R.id.financial_loan_pay_info, 1}, {R.id.financial_commission_layout, 2}, {R.id.financial_commission_info, 2}}) {
            click(fin.findViewById(tap[0]));
            Intent next = shadowOf(fin).getNextStartedActivity();
            assertEquals("" + tap[1], next.getStringExtra("financial_type"));
            Activity detail = Robolectric.buildActivity(FinancialDetialActivity.class, next).setup().get();
            // Type 1 and type 2 detail screens have different titles.
            assertEquals(tap[1] == 1 ? "销售统计" : "管理费统计", text(detail, R.id.title_center));
            // Each detail screen shows the same total as the finance screen.
            assertEquals(total, text(detail, R.id.loan_money));
            JsonObject stats = body("/hhg/billing/statistics", "type", "" + tap[1]);
            ListView rows = detail.findViewById(R.id.financial_detial_content);
            // Waits until the detail list holds as many rows as the server's statistics for that
            // type.
            StubServer.await(() -> rows.getAdapter().getCount() == stats.getAsJsonArray("datas").size());
            assertEquals(s(stats, "goods_number"), text(detail, R.id.sall_number));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A form post to the server stand-in with the merchant's token, as the app (or the other shop) sends it. */
    static JsonObject post(String path, String... kv) throws Exception {
        // The token is sent first in each request, from the static field, so posts made before
        // login send it as null.
        StringBuilder b = new StringBuilder("token=" + token);
        // kv holds key and value pairs, so its length must be even; only the values are
        // URL-encoded.
        for (int i = 0; i < kv.length; i += 2) {
            b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.shop.example" + path).openConnection();
        // Setting output on the connection makes it a POST, with the form written as the request
        // body.
        c.setDoOutput(true);
        c.getOutputStream().write(b.toString().getBytes("UTF-8"));
        // The whole answer is parsed as one JSON object; an answer that is not an object throws.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    static JsonObject body(String path, String... kv) throws Exception {
        // Most answers carry their data in a body member; callers needing top-level fields use
        // post.
        return post(path, kv).getAsJsonObject("body");
    }

    /** Every row of a paged list of the stand-in. */
    static List<JsonObject> rows(String path) throws Exception {
        // Collects every page's datas, in page order, into one list.
        List<JsonObject> l = new ArrayList<>();
        // The page count comes from each answer's maxpage, so page 1 is always fetched; maxpage 3
        // fetches pages 1, 2 and 3.
        for (int p = 1, max = 1; p <= max; p++) {
            JsonObject body = body(path, "page", "" + p);
            max = body.get("maxpage").getAsInt();
            for (JsonElement e : body.getAsJsonArray("datas")) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** Opens the screen the given one has just started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Builds and sets up the screen from the intent the given screen last started; it fails if
        // nothing was started.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the first row whose goods_name equals the name; with none, the assertion names the
     * missing goods.
     */
    static JsonObject find(List<JsonObject> rows, String goodsName) {
        for (JsonObject o : rows) {
            if (s(o, "goods_name").equals(goodsName)) {
                return o;
            }
        }
        throw new AssertionError(goodsName);
    }

    static String s(JsonObject o, String key) {
        // A missing key leaves get returning null, so the call throws.
        return o.get(key).getAsString();
    }

    static String text(Activity a, int id) {
        // Searches the whole window's views, so ids inside included layouts are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String dialog(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    static JsonObject lastReturn() throws Exception {
        // Takes the first row of page 1 as the newest return.
        return body("/hhg/goods/returnList", "page", "1").getAsJsonArray("datas").get(0).getAsJsonObject();
    }

    /** The text of the toast shown last since the previous call (null if none). */
    static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // The reset is what makes the next call see only later toasts.
        ShadowToast.reset();
        return t;
    }

    static PopupWindow popup() {
        // The application's latest popup window; it stays set after the popup is closed, hence the
        // isShowing checks.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap; the looper then runs what it posted (ButterKnife takes no other tap before that). */
    static void click(View v) {
        v.performClick();
        // Running the looper also lets ButterKnife re-enable taps after its debounce, so a second
        // click in a row is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list as a user would until a shown row holds all these texts (waiting for the app's answers). */
    static View row(RecyclerView rv, String... texts) {
        // An array so the lambda can write the found view back to the caller.
        View[] found = {null};
        StubServer.await(() -> {
            // Stops at the first child that holds every text; a text missing from the child nulls
            // the candidate, and a null stays null for the rest of the texts.
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                found[0] = rv.getChildAt(i);
                for (String t : texts) {
                    ArrayList<View> l = new ArrayList<>();
                    // Matches views whose text contains the given text, anywhere in the child's
                    // view tree.
                    rv.getChildAt(i).findViewsWithText(l, t, View.FIND_VIEWS_WITH_TEXT);
                    found[0] = l.isEmpty() ? null : found[0];
                }
            }
            if (found[0] == null) {
                // Scrolls down 100 px when it can; at the end it jumps back to the top, so the
                // search cycles through the list until the 20 s wait fails.
                rv.scrollBy(0, rv.canScrollVertically(1) ? 100 : -100000);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void tap(RecyclerView rv, int id, String... texts) {
        // Taps the view with this id inside the first row holding all the texts.
        click(row(rv, texts).findViewById(id));
    }

    /** Scrolls the list from its top to its end, checking each shown row, until it holds all its rows. */
    static void scrollThrough(RecyclerView rv, int total, Consumer<View> check) {
        // Jumps to the top first, so every row is checked from the start.
        rv.scrollBy(0, -100000);
        // Done only when the adapter holds all the rows and the list cannot scroll down, so each
        // page must have been loaded.
        scroll(rv, 100, check, () -> rv.getAdapter().getItemCount() == total && !rv.canScrollVertically(1));
    }

    static void scroll(RecyclerView rv, int dy, Consumer<View> check, Callable<Boolean> until) {
        StubServer.await(() -> {
            // Each shown row is checked before the scroll, so the rows seen at the start are
            // checked too.
            for (int i = 0; i < rv.getChildCount(); i++) {
                check.accept(rv.getChildAt(i));
            }
            rv.scrollBy(0, dy);
            // The condition is read after the scroll, and the wait idles the looper between steps
            // so new pages can arrive.
            return until.call();
        });
    }

    /** Taps the camera icon and hands the return screen the code the camera screen gives back. */
    static void scanned(ReturnGoodActivity ret, String code) {
        click(ret.findViewById(R.id.title_right));
        ShadowActivity.IntentForResult scan = shadowOf(ret).getNextStartedActivityForResult();
        // The camera icon must start the capture screen; the test then answers for it with the
        // given code.
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(ret).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan_return_goodid", code));
    }

    /** Opens the reasons pop (the stand-in's reasons), ticks the one at this place (none if -1) and confirms. */
    static void reason(ReturnGoodActivity ret, int index) throws Exception {
        click(ret.findViewById(R.id.return_good_select_reson));
        StubServer.await(() -> popup() != null && popup().isShowing());
        ViewGroup reasons = popup().getContentView().findViewById(R.id.reason_content);
        JsonArray all = body("/hhg/exchange/returnreason").getAsJsonArray("reason");
        // The popup must list exactly the server's reasons, in the same order.
        assertEquals(all.size(), reasons.getChildCount());
        for (int i = 0; i < all.size(); i++) {
            assertEquals(all.get(i).getAsString(), text(reasons.getChildAt(i), R.id.select_reason_desc));
        }
        if (index >= 0) {
            // The tick at this index; -1 confirms with nothing ticked.
            click(reasons.getChildAt(index).findViewById(R.id.select_reason));
        }
        click(popup().getContentView().findViewById(R.id.reason_ensure));
    }

    /** Lets the photo picker (the stand-in reads the pictures folder) answer the screen that opened it. */
    static void pick(Activity a) {
        ShadowActivity.IntentForResult p = shadowOf(a).getNextStartedActivityForResult();
        // The picker reads the pictures folder, so it returns the files put there by pictures.
        Activity picker = Robolectric.buildActivity(PickerActivity.class, p.intent).setup().get();
        shadowOf(a).receiveResult(p.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A return screen with the goods scanned, the reason picked and two photos picked, not yet applied. */
    static ReturnGoodActivity withTwoPhotos(String code, int reason) throws Exception {
        pictures(2);
        ReturnGoodActivity ret = Robolectric.setupActivity(ReturnGoodActivity.class);
        scanned(ret, code);
        final ListView goods = ret.findViewById(R.id.return_goods_content);
        // Waits for the server's scan answer to add the goods row before the reason is picked.
        StubServer.await(() -> goods.getAdapter().getCount() == 1);
        reason(ret, reason);
        click(ret.findViewById(R.id.return_good_load_pic_layout));
        pick(ret);
        return ret;
    }

    /** Puts this many small JPEG photos into the device's pictures folder. */
    static void pictures(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs leaves an existing folder in place; files of the same name are overwritten, so a
        // call keeps at most n files named this way.
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            // Each photo is a 16 by 16 black RGB image, written through ImageIO as a JPEG.
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "photo" + i + ".jpg"));
        }
    }
}
