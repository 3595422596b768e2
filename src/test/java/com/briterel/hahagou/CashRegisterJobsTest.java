/*
 * Robolectric tests that drive the cash register screens through a StubServer class rule. Each
 * test logs in through LoginActivity, opens BankBillActivity, and acts only through clicks, typed
 * dialog input, synthetic touches and injected scan results. Each step that needs the network is
 * followed by StubServer.await polling a condition, and layout() runs the main looper so lists and
 * dialogs catch up. Totals are checked as prices times quantities, and the pay screen is read from
 * the activity that BankBillActivity starts.
 */
package com.briterel.hahagou;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.ui.activity.BankBillActivity;
import com.briterel.hahagou.ui.activity.FasterSellItemActivity;
import com.briterel.hahagou.ui.activity.LoginActivity;
import com.briterel.hahagou.ui.activity.ScanPayActivity;
import com.briterel.hahagou.ui.fragment.FasterSellFragment;
import com.briterel.hahagou.ui.fragment.ScanSellfFragment;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MultiStateView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Request;

import static com.briterel.hahagou.SignInJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cash register: quick sale (FasterSellFragment, FasterSellItemActivity) and scan sale
 * (ScanSellfFragment) against the server stand-in. The stand-in keeps its stock for the whole class, so
 * each test sells goods of its own. Rows of the goods list (merchant 13800000000, 20 a page): 1 T恤 59.00
 * stock 12, 5 牛仔裤 159.00 stock 8, 12 短裤 49.00 stock 3, 17 长裙 199.00 stock 4, 22 背包 129.00 stock 3.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRegisterJobsTest {

    @ClassRule
    public static final StubServer server = new StubServer();

    private ActivityController<BankBillActivity> bank;

    @Before
    public void startAnew() throws Exception {
        // the cash-register fragments are process-wide singletons: each test starts with new ones
        Field f = FasterSellFragment.class.getDeclaredField("sellFragment");
        f.setAccessible(true);
        f.set(null, null);
        f = ScanSellfFragment.class.getDeclaredField("scanSellfFragment");
        f.setAccessible(true);
        f.set(null, null);
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_phonenumber)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        login.findViewById(R.id.login_btn_login).performClick();
        // Login finishes its activity once the server answers. The token it saves is what the
        // later requests in these tests read.
        awaitFinishing(login);
        bank = Robolectric.buildActivity(BankBillActivity.class).setup();
    }

    // ------------------------------------------------------------------ quick sale

    @Test
    public void quickSaleBillsThePickedGoodsAndLowersTheStock() {
        FasterSellItemActivity items = openItems();
        row(items, 1).findViewById(R.id.cardView).performClick();
        row(items, 5).findViewById(R.id.cardView).performClick();
        items.findViewById(R.id.tex_ture).performClick();
        assertTrue(items.isFinishing());
        View fast = FasterSellFragment.getInstance().getView();
        // Two picked goods give two rows, and the total is 59.00 + 159.00 = 218.00.
        assertEquals(2, quickRows().getChildCount());
        assertEquals("218.00元", text(fast, R.id.tex_got));
        quickRows().getChildAt(0).findViewById(R.id.img_add).performClick();
        type(quickRows().getChildAt(1), "3"); // a typed quantity keeps the other rows in the total
        // Row 0 at 2 × 59.00 = 118.00 plus row 1 at 3 × 159.00 = 477.00 gives 595.00 for 5 pieces.
        assertEquals("595.00元", text(fast, R.id.tex_got));
        fast.findViewById(R.id.tex_account).performClick();
        // Paying finishes the bank screen; payScreen then opens the activity it started.
        awaitFinishing(bank.get());
        assertEquals("共5件商品，总价¥595.00", text(payScreen(), R.id.tex_num_money));
        bank.pause().stop().destroy();

        bank = Robolectric.buildActivity(BankBillActivity.class).setup();
        items = openItems();
        // The finished bank screen is replaced so the list can be reopened, showing stock lowered
        // to 12 − 2 = 10 and 8 − 3 = 5.
        assertEquals("库存数量：10件", text(row(items, 1), R.id.recyleItem_text_limitbuy));
        assertEquals("库存数量：5件", text(row(items, 5), R.id.recyleItem_text_limitbuy));
    }

    @Test
    public void quickSaleQuantityStaysWithinStockAndTheTotalFollowsIt() {
        FasterSellItemActivity items = openItems();
        row(items, 12).findViewById(R.id.cardView).performClick();
        items.findViewById(R.id.tex_ture).performClick();
        View fast = FasterSellFragment.getInstance().getView();
        View row = quickRows().getChildAt(0);
        assertEquals("49.00元", text(fast, R.id.tex_got));
        row.findViewById(R.id.img_minus).performClick();
        // At a count of 1 the minus button refuses to go lower.
        assertEquals("1件起购", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.img_add).performClick();
        }
        // Stock is 3, so the third add is refused and the count stays at 3.
        assertEquals("该商品库存不足，最多只能购买3件", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(row, R.id.tex_fontNum));
        type(row, "4");
        assertEquals("该商品库存不足，最多只能购买3件", ShadowToast.getTextOfLatestToast());
        type(row, ""); // an empty field or a very long number only toasts
        assertEquals("1件起购", ShadowToast.getTextOfLatestToast());
        // This number lies beyond the int range.
        type(row, "99999999999");
        assertEquals("该商品库存不足，最多只能购买3件", ShadowToast.getTextOfLatestToast());
        type(row, "0");
        assertEquals("1件起购", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs changed the count, so the total stays at 3 × 49.00 = 147.00.
        assertEquals("147.00元", text(fast, R.id.tex_got));
        // "-" hands on the new count, so a quantity typed afterwards moves the total by the right amount
        row.findViewById(R.id.img_minus).performClick();
        type(row, "1");
        assertEquals("49.00元", text(fast, R.id.tex_got));
        // choosing again clears the totals; backing out of the list leaves a zero count
        fast.findViewById(R.id.tex_select).performClick();
        fast.findViewById(R.id.tex_account).performClick();
        assertEquals("购买数量不能为零", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickSaleRefusedBillShowsTheServerMessage() {
        FasterSellItemActivity items = openItems();
        row(items, 17).findViewById(R.id.cardView).performClick();
        items.findViewById(R.id.tex_ture).performClick();
        // Four pieces equals the stock of 4 at this point.
        type(quickRows().getChildAt(0), "4");
        // meanwhile another till sells one of them
        final String[] answer = new String[1];
        String id = ((FasterSellItemEntity.BodyBean.DatasBean) quickRows().getAdapter().getItem(0)).getFranchise_item_id();
        // A separate order for one piece of the same goods goes straight to billing with the same
        // token, leaving 3 in stock.
        NetRequest.post("https://api.store.example/hhg/order/billing", RequestParams.getBilling(
                SPUtils.getString(bank.get(), "login_success_token", ""),
                "[{\"franchise_item_id\":\"" + id + "\",\"goods_amount\":1}]", "199"), new NetRequest.NetRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onFail(Request request, Exception e, String msg) {
                        answer[0] = msg;
                    }
                });
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        FasterSellFragment.getInstance().getView().findViewById(R.id.tex_account).performClick();
        // Billing four against a stock of three is refused with the server's message, and the bank
        // screen stays open.
        awaitToast("库存不足");
        assertFalse(bank.get().isFinishing());
    }

    @Test
    public void goodsListPagesRefreshesAndKeepsTheSelection() {
        final FasterSellItemActivity items = openItems();
        // Page 1 holds 20 rows and page 2 adds 8, so loading more shows 28.
        loadMore(items, 28);
        row(items, 22).findViewById(R.id.cardView).performClick(); // on page 2
        row(items, 0).findViewById(R.id.cardView).performClick();
        loadMore(items, 28);
        // A further page brings nothing, so the list stays at 28 and a toast says so.
        assertEquals("暂无更多内容", ShadowToast.getTextOfLatestToast());
        // pulling starts again from page 1 and clears the marks
        pull(items, 20);
        loadMore(items, 28);
        row(items, 22).findViewById(R.id.cardView).performClick();
        items.findViewById(R.id.tex_ture).performClick();
        // Only row 22 was marked after the pull, so the cart has one row, showing that goods'
        // stock of 3.
        assertEquals(1, quickRows().getChildCount());
        assertEquals("双肩背包", text(quickRows().getChildAt(0), R.id.text_girviewItem_style));
        assertEquals("库存数量：3件", text(quickRows().getChildAt(0), R.id.recyleItem_text_limitbuy));
    }

    @Test
    public void goodsListSearchReselectAndRefusals() throws Throwable {
        final FasterSellItemActivity items = openItems();
        // Confirming with nothing picked is refused and the list stays open.
        items.findViewById(R.id.tex_ture).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(items.isFinishing());
        row(items, 0).findViewById(R.id.cardView).performClick();
        items.findViewById(R.id.tex_again_select).performClick(); // 重选
        // Re-selecting cleared the mark, so confirming is refused again.
        items.findViewById(R.id.tex_ture).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(items.isFinishing());

        items.findViewById(R.id.img_search).performClick();
        // An empty search field is refused with a toast.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) items.findViewById(R.id.edi_goodsName)).setText("牛仔");
        items.findViewById(R.id.img_search).performClick();
        // The keyword search narrows the list to 3 rows.
        awaitRows(items, 3);
        assertEquals("修身牛仔裤", text(row(items, 2), R.id.text_girviewItem_style));

        // a refused answer (the session has ended) leaves the shown list in place
        SPUtils.setSP(items, "login_success_token", "ended");
        pull(items, 3);
        awaitToast("加载失败");
        MultiStateView states = (MultiStateView) items.findViewById(R.id.multiStateView);
        // After the failure the MultiStateView still shows its content state.
        assertEquals(View.VISIBLE, states.getView(MultiStateView.ViewState.CONTENT).getVisibility());
        // with no network at all it says so too, and stops loading
        ShadowToast.reset();
        // The rule's after() cuts off the server for this block, and before() in the finally block
        // restores it for the remaining tests.
        server.after();
        try {
            pull(items, 3);
            awaitToast("加载失败");
            // The loading dialog must be closed after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.before();
        }
    }

    // ------------------------------------------------------------------ scan sale

    @Test
    public void scanSaleBillsTheScannedGoodsAndLowersTheStock() {
        View scan = ScanSellfFragment.getInstance().getView();
        scanAndConfirm("hhg10101", 1);
        scanAndConfirm("hhg10201", 2);
        assertEquals("2", text(scan, R.id.tex_num));
        // Two rows of one piece each total 218.00.
        assertEquals("218.00元", text(scan, R.id.tex_allPrice));
        scan.findViewById(R.id.img_pay).performClick();
        awaitFinishing(bank.get());
        assertEquals("共2件商品，总价¥218.00", text(payScreen(), R.id.tex_num_money));
        bank.pause().stop().destroy();

        // the next sale starts again from zero and the stock is one lower
        bank = Robolectric.buildActivity(BankBillActivity.class).setup();
        scan = ScanSellfFragment.getInstance().getView();
        scanAndConfirm("hhg10101", 1);
        assertEquals("1", text(scan, R.id.tex_num));
        assertEquals("59.00元", text(scan, R.id.tex_allPrice));
        assertEquals("库存数量：7件", text(scanRow(0), R.id.recyleItem_text_limitbuy));
    }

    @Test
    public void scannerRejectsOtherCodesAndUnknownGoodsAndReadsOn() {
        scan("6901234567890");
        // A plain numeric code is answered with a dialog and adds no row.
        assertEquals("仅识别哈哈购二维码!", text(ShadowDialog.getLatestDialog(), R.id.widget_dialog_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_pos).performClick();
        scanAndConfirm("hhg99999", 0); // the scanner reads the next code
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A code in the expected form that the server doesn't know brings a second dialog
                // once the answer arrives, still with no row.
                return "无此商品!".equals(text(ShadowDialog.getLatestDialog(), R.id.widget_dialog_title));
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_pos).performClick();
        // After dismissing, a known code adds the first row.
        scanAndConfirm("hhg10102", 1);
    }

    @Test
    public void scanSaleTotalsFollowTheRowsAcrossScansAndTypedQuantities() {
        View scan = ScanSellfFragment.getInstance().getView();
        scanAndConfirm("hhg10301", 1); // 169.00
        scanAndConfirm("hhg10401", 2); // 119.00
        type(scanRow(0), ""); // an empty field or a very long number only toasts
        assertEquals("1件起购", ShadowToast.getTextOfLatestToast());
        type(scanRow(0), "99999999999");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("该商品库存不足"));
        type(scanRow(0), "3");
        // Row 0 at 3 × 169.00 = 507.00 plus row 1's 119.00 gives 626.00 for 4 pieces.
        assertEquals("4", text(scan, R.id.tex_num));
        assertEquals("626.00元", text(scan, R.id.tex_allPrice));
        scanRow(1).findViewById(R.id.img_add).performClick();
        // The add button takes row 1 to 2, making 5 pieces.
        assertEquals("5", text(scan, R.id.tex_num));
        scanRow(0).findViewById(R.id.img_minus).performClick();
        type(scanRow(0), "4");
        assertEquals("6", text(scan, R.id.tex_num));
        // Minus takes row 0 to 2, then typing 4 sets it to 4: 4 × 169.00 + 2 × 119.00 = 914.00 for
        // 6 pieces.
        assertEquals("914.00元", text(scan, R.id.tex_allPrice));
        scanAndConfirm("hhg10601", 3); // 139.00; the earlier rows keep their quantities
        assertEquals("4", text(scanRow(0), R.id.tex_fontNum));
        assertEquals("7", text(scan, R.id.tex_num));
        // The third scan adds 139.00, giving 914.00 + 139.00 = 1053.00 for 7 pieces.
        assertEquals("1053.00元", text(scan, R.id.tex_allPrice));
        scan.findViewById(R.id.img_pay).performClick(); // every row counts, shown or scrolled away
        awaitFinishing(bank.get());
        assertEquals("共7件商品，总价¥1053.00", text(payScreen(), R.id.tex_num_money));
    }

    // ------------------------------------------------------------------ helpers

    private FasterSellItemActivity openItems() {
        FasterSellFragment.getInstance().getView().findViewById(R.id.tex_select).performClick();
        // The select click starts the goods list. Its intent is taken from the bank screen and the
        // activity is built from it; the first page of 20 rows is then awaited.
        Intent next = shadowOf(bank.get()).getNextStartedActivity();
        FasterSellItemActivity items = Robolectric.buildActivity(FasterSellItemActivity.class, next).setup().get();
        awaitRows(items, 20);
        return items;
    }

    private static ListView list(Activity items) {
        return (ListView) items.findViewById(R.id.xlistview_pay);
    }

    private static void awaitRows(final Activity items, final int n) {
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView l = list(items);
                // getCount includes the list's header and footer rows, so they are subtracted to
                // count goods only.
                return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == n;
            }
        });
        layout();
    }

    /** The shown row of goods i of the list, scrolled into view. */
    private static View row(Activity items, int i) {
        ListView l = list(items);
        // Header rows come first, so goods i sits at position i plus the header count. After
        // layout, the child index is relative to the first visible position.
        l.setSelection(i + l.getHeaderViewsCount());
        layout();
        return l.getChildAt(i + l.getHeaderViewsCount() - l.getFirstVisiblePosition());
    }

    private static void loadMore(Activity items, int rows) {
        // The footer click goes through the list's load-more path.
        items.findViewById(R.id.xlistview_footer_content).performClick();
        awaitRows(items, rows);
    }

    /** Pulls the list down from its top and lets go. */
    private static void pull(Activity items, int rows) {
        ListView l = list(items);
        l.setSelection(0);
        layout();
        long t = SystemClock.uptimeMillis();
        // Down at 10, moves to 30, 200 and 400, then up. The header grows by (int)(20/1.8) +
        // (int)(170/1.8) + (int)(200/1.8) = 11 + 94 + 111 = 216 px, which must exceed the header
        // content's height for a refresh.
        float[] ys = {10, 30, 200, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            // The first event is a down, the last an up, and the rest are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            l.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 50, ys[i], 0));
        }
        awaitRows(items, rows);
    }

    private ListView quickRows() {
        layout();
        return (ListView) FasterSellFragment.getInstance().getView().findViewById(R.id.listview_fastersell);
    }

    private static View scanRow(int i) {
        ListView l = (ListView) ScanSellfFragment.getInstance().getView().findViewById(R.id.listview_scan);
        l.setSelection(i);
        layout();
        return l.getChildAt(i - l.getFirstVisiblePosition());
    }

    /** Taps the row's quantity and types n into the dialog. */
    private static void type(View row, String n) {
        row.findViewById(R.id.tex_fontNum).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText(n);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout();
    }

    /** Plays the camera: the decoder hands the barcode view a decoded result, as on the device. */
    private static void scan(String code) {
        BarcodeView view = ((CompoundBarcodeView) ScanSellfFragment.getInstance().getView()
                .findViewById(R.id.barcode_view)).getBarcodeView();
        try {
            Field f = BarcodeView.class.getDeclaredField("resultHandler");
            f.setAccessible(true);
            // Posting the decode-succeeded message to BarcodeView's private handler takes the same
            // path as a camera decode; layout() then lets the main looper deliver it.
            Message.obtain((Handler) f.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        layout();
    }

    /** Scans a known code, confirms "扫码成功" and waits for its row. */
    private static void scanAndConfirm(String code, final int rows) {
        scan(code);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("扫码成功", text(tip, R.id.widget_dialog_msg));
        // The negative button dismisses the tip. The row appears only after the server answers, so
        // the adapter count is awaited, with no adapter counting as 0.
        tip.findViewById(R.id.widget_dialog_neg).performClick();
        final ListView l = (ListView) ScanSellfFragment.getInstance().getView().findViewById(R.id.listview_scan);
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (l.getAdapter() == null ? 0 : l.getAdapter().getCount()) == rows;
            }
        });
        layout();
    }

    private View payScreen() {
        // The pay screen is the activity the bank screen last started, built and laid out here.
        Intent next = shadowOf(bank.get()).getNextStartedActivity();
        return Robolectric.buildActivity(ScanPayActivity.class, next).setup().get().getWindow().getDecorView();
    }

    private static void awaitFinishing(final Activity a) {
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    private static void awaitToast(final String text) {
        StubServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void layout() {
        // Runs main-looper work due within 50 ms, which covers posted layout passes and handler
        // messages; tasks due later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
