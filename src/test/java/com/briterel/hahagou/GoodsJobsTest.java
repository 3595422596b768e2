/*
 * Drives the goods-management screen end to end under Robolectric: each test signs in, builds
 * GoodManageActivity, waits until all six tab fragments have loaded, then reads rows, scrolls,
 * clicks and follows the started intents into the detail, edit and return screens. The helpers
 * find a tab's RecyclerView, count its rows without the header, force layout so view holders
 * exist, and poll StubServer.await for server answers. The field screen holds the single open
 * activity. Both @After and open() close it, so a test never leaves two screens alive at once.
 */
package com.briterel.hahagou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briterel.hahagou.ui.activity.GoodManReturnDetailActivity;
import com.briterel.hahagou.ui.activity.GoodManageActivity;
import com.briterel.hahagou.ui.activity.GoodManageGoodDetailActivity;
import com.briterel.hahagou.ui.activity.H5Activity;
import com.briterel.hahagou.ui.activity.OnSailGoodDetailActivity;
import com.briterel.hahagou.ui.activity.WaitGoodDetailActivity;
import com.briterel.hahagou.ui.fragment.CallInFragment;
import com.briterel.hahagou.ui.fragment.CallOutFragment;
import com.briterel.hahagou.ui.fragment.OnSailFragment;
import com.briterel.hahagou.ui.fragment.ReturnGoodFragment;
import com.briterel.hahagou.ui.fragment.SailedFragment;
import com.briterel.hahagou.ui.fragment.WaitGoodFragment;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods management: the six tabs of GoodManageActivity and the screens they open. The tab fragments are
 * process-wide singletons, so every test opens the screen anew and open() checks that each list shows its page 1.
 * One stand-in serves the whole class; the test that confirms a receipt runs last (name order).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GoodsJobsTest {

    /**
     * The receipt test runs last by name because it removes order 880001 and raises on-sale stock,
     * which would change the ten-row pages the other tests expect.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    private ActivityController<GoodManageActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private static Fragment[] tabs() {
        // The order matters: it matches the per-tab totals in the paging test, and index 1 (on
        // sale) is the pager page the receipt dialog switches to.
        return new Fragment[]{WaitGoodFragment.getInstance(), OnSailFragment.getInstance(), SailedFragment.getInstance(),
                CallOutFragment.getInstance(), CallInFragment.getInstance(), ReturnGoodFragment.getInstance()};
    }

    private static void logIn(String phone) {
        // The password is sent as the MD5 of "123456", and the returned token is written to
        // preferences under login_success_token before the screen is built.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), "login_success_token",
                SignInJobsTest.post("/hhg/user/login", "mobile_phone", phone, "password", MD5Util.md5("123456")).get("token").getAsString());
    }

    /** Signs in at the stand-in, opens 商品管理 and waits until all six tabs have their answer. */
    private GoodManageActivity open(String phone) throws Exception {
        logIn(phone);
        closeScreen();
        screen = Robolectric.buildActivity(GoodManageActivity.class).setup();
        StubServer.await(() -> {
            for (Fragment f : tabs()) {
                // A tab counts as loaded only once its view exists and its progress bar is no
                // longer visible, so a fragment still waiting on its first page keeps the wait
                // going.
                if (f.getView() == null || f.getView().findViewById(R.id.progressBar).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
        return screen.get();
    }

    /** Opens the screen as the merchant of the data and checks that every list shows its page 1 (10 rows). */
    private GoodManageActivity open() throws Exception {
        GoodManageActivity activity = open("13800000000");
        for (Fragment f : tabs()) {
            // The class name labels the failure, so a short first page points to the tab that
            // broke.
            assertEquals(f.getClass().getSimpleName(), 10, rows(f));
        }
        return activity;
    }

    private static RecyclerView list(Fragment f) {
        View rv = f.getView().findViewById(R.id.waitgood_rv);
        // Exchange tabs use call_in_rv, the others waitgood_rv; the first id found wins.
        return (RecyclerView) (rv != null ? rv : f.getView().findViewById(R.id.call_in_rv));
    }

    /** The rows of a tab's list, without its header. */
    private static int rows(Fragment f) {
        RecyclerView rv = list(f);
        int n = rv.getAdapter().getItemCount();
        // Example: an adapter with 11 items whose item 0 is a header gives 10 rows; an empty
        // adapter gives 0 without asking for a view type.
        return n > 0 && rv.getAdapter().getItemViewType(0) == 0 ? n - 1 : n; // type 0: the header
    }

    /** The view of a list's adapter position, scrolled into sight. */
    private static View row(Fragment f, int position) {
        RecyclerView rv = list(f);
        // Scrolling alone does not bind the view holder; without the layout pass below,
        // findViewHolderForAdapterPosition can return null and the lookup would throw.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View v) {
        View root = v.getRootView();
        // Measuring the root at exactly its current size and laying it out makes the list place
        // its children, which scrolling and holder lookups need.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end as a user would; the fragment may then ask for the next page. */
    private static void scrollToEnd(final Fragment f) {
        final int before = rows(f);
        // The toast count is cleared first, so an earlier toast cannot end the wait before this
        // scroll has any effect.
        ShadowToast.reset();
        RecyclerView rv = list(f);
        layout(rv);
        rv.scrollBy(0, 100000);
        // The wait ends when more rows arrive or any toast (such as the no-more-data notice)
        // appears, so it also works on the last page.
        StubServer.await(() -> rows(f) > before || ShadowToast.shownToastCount() > 0);
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void calledOutAndInGoodsShowTheirCountAndRows() throws Exception {
        open();
        // Position 0 of the exchange lists is the header holding the total count; the goods start
        // at position 1.
        View out = row(CallOutFragment.getInstance(), 0), in = row(CallInFragment.getInstance(), 0);
        assertEquals("调出商品", text(out, R.id.header_sailedgood_left));
        assertEquals("45", text(out, R.id.header_sailedgood_number));
        assertEquals("调入商品", text(in, R.id.header_sailedgood_left));
        assertEquals("46", text(in, R.id.header_sailedgood_number));
        out = row(CallOutFragment.getInstance(), 1);
        assertEquals("纯棉圆领T恤 HHG-T1701", text(out, R.id.maggood_exchange_name));
        assertEquals("数量:3件", text(out, R.id.maggood_exchange_store));
        in = row(CallInFragment.getInstance(), 1);
        assertEquals("针织开衫 HHG-K1706", text(in, R.id.maggood_exchange_name));
        assertEquals("数量:4件", text(in, R.id.maggood_exchange_store));
    }

    @Test
    public void emptyListsShowTheirEmptyIcon() throws Exception {
        // This second shop has no pick orders and no returns, so open() skips the ten-row check
        // here.
        open("13910000011"); // a shop with no pick orders and no returns
        assertEquals(0, rows(WaitGoodFragment.getInstance()));
        assertEquals(View.VISIBLE, WaitGoodFragment.getInstance().getView().findViewById(R.id.wuicon).getVisibility());
        assertEquals(0, rows(ReturnGoodFragment.getInstance()));
        assertEquals(View.VISIBLE, ReturnGoodFragment.getInstance().getView().findViewById(R.id.kongicon).getVisibility());
        assertEquals(View.GONE, CallInFragment.getInstance().getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void everyListReachesItsLastPageAndStartsAgainAtPageOne() throws Exception {
        open();
        // Total rows per tab in the order of tabs(): five reach 12 and the return list 11, so page
        // 2 adds two or one rows after the first 10.
        int[] all = {12, 12, 12, 12, 12, 11};
        Fragment[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            scrollToEnd(tabs[i]);
            assertEquals(tabs[i].getClass().getSimpleName(), all[i], rows(tabs[i]));
            // At the last page another scroll must bring no rows, only the no-more-data toast.
            scrollToEnd(tabs[i]);
            assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
            assertEquals(all[i], rows(tabs[i]));
        }
        // open() asserts 10 rows again, which proves the singleton fragments reset paging when a
        // new screen is built.
        open(); // a new screen: every list starts again at page 1
    }

    @Test
    public void exchangeListsLoadAgainAfterAFailedPageAndTakeAnswersAfterTheScreenCloses() throws Throwable {
        open();
        Fragment[] lists = {CallOutFragment.getInstance(), CallInFragment.getInstance()};
        server.after(); // the next page cannot be had
        for (Fragment f : lists) {
            View progress = f.getView().findViewById(R.id.progressBar);
            layout(list(f));
            list(f).scrollBy(0, 100000);
            // The progress bar shows as the page is requested, and the wait then needs the failed
            // request to hide it again.
            assertEquals(View.VISIBLE, progress.getVisibility());
            StubServer.await(() -> progress.getVisibility() != View.VISIBLE);
        }
        server.before(); // back (with fresh data): scrolling again brings the page
        // The sign-in is repeated before retrying, because the server now has fresh data.
        logIn("13800000000");
        for (Fragment f : lists) {
            // Scrolling back up first gives the next scroll to the end real movement, so the list
            // can ask for page 2 again.
            list(f).scrollBy(0, -300);
            scrollToEnd(f);
            assertEquals(12, rows(f));
        }

        // pulled to refresh, then left before the answers come: they must not crash the app
        Fragment[] pulled = {WaitGoodFragment.getInstance(), lists[0], lists[1]};
        // The adapters are held before the screen closes, so their counts can still be read after
        // the fragment views are gone.
        final RecyclerView.Adapter<?>[] adapters = new RecyclerView.Adapter<?>[3];
        for (int i = 0; i < 3; i++) {
            adapters[i] = list(pulled[i]).getAdapter();
            ((SwipeRefreshLayout.OnRefreshListener) pulled[i]).onRefresh();
        }
        closeScreen();
        // Each refreshed adapter must still take its first page (at least 10 items) after the
        // screen has been destroyed.
        StubServer.await(() -> adapters[0].getItemCount() >= 10 && adapters[1].getItemCount() >= 10
                && adapters[2].getItemCount() >= 10);
    }

    /** Opens OnSailGoodDetailActivity for 纯棉圆领T恤 through the edit icon of its on-sale row. */
    private OnSailGoodDetailActivity editFirstGoods() throws Exception {
        GoodManageActivity activity = open();
        // Row 1 is the first goods, because position 0 of the on-sale list is its summary header.
        row(OnSailFragment.getInstance(), 1).findViewById(R.id.item_onsail_edit).performClick();
        final OnSailGoodDetailActivity edit = Robolectric.buildActivity(OnSailGoodDetailActivity.class, next(activity)).setup().get();
        // The edit screen is ready once the stock field has been filled from the server.
        StubServer.await(() -> text(edit.getWindow().getDecorView(), R.id.editrepertory_name).length() > 0);
        return edit;
    }

    @Test
    public void onSaleGoodsShowStockDetailAndTakeANewRetailPrice() throws Exception {
        OnSailGoodDetailActivity edit = editFirstGoods();
        View header = row(OnSailFragment.getInstance(), 0), first = row(OnSailFragment.getInstance(), 1);
        // The header holds the totals of the whole on-sale list, not of this page.
        assertEquals("233", text(header, R.id.good_number));
        assertEquals("13907.00", text(header, R.id.good_price));
        assertEquals("纯棉圆领T恤 HHG-T1701", text(first, R.id.item_onsail_name));
        assertEquals("库存数量: 41件", text(first, R.id.item_onsail_number));

        first.findViewById(R.id.item_onsail_layout).performClick();
        final GoodManageGoodDetailActivity detail = Robolectric.buildActivity(GoodManageGoodDetailActivity.class,
                next(screen.get())).setup().get();
        StubServer.await(() -> ((ListView) detail.findViewById(R.id.wait_listview)).getAdapter() != null);
        ListView stock = (ListView) detail.findViewById(R.id.wait_listview);
        // Four stock lines; child 1 is read after layout so the list has built its rows.
        assertEquals(4, stock.getAdapter().getCount());
        layout(stock);
        assertEquals("库存数量:12件", text(stock.getChildAt(1), R.id.tex_goodsNum));
        assertEquals("颜色：白色；尺码：L", text(stock.getChildAt(1), R.id.tex_goodsAtrr));
        assertEquals("数量：41件", text(detail.getWindow().getDecorView(), R.id.tex_allNum));
        // 1189.00 is 41 pieces times the 29.00 wholesale price revealed by the price password.
        assertEquals("¥1189.00", text(detail.getWindow().getDecorView(), R.id.tex_allPrice));

        View v = edit.getWindow().getDecorView();
        assertEquals("纯棉圆领T恤", text(v, R.id.edit_price_name));
        assertEquals("59.00", text(v, R.id.edit_sale_price_name));
        assertEquals("41", text(v, R.id.editrepertory_name));
        ViewGroup attrs = (ViewGroup) v.findViewById(R.id.edit_attrs_layout);
        assertEquals("白色/黑色", text(attrs.getChildAt(0), R.id.edit_color_name));
        assertEquals("M/L", text(attrs.getChildAt(1), R.id.edit_color_name));
        ((EditText) v.findViewById(R.id.edit_sale_price_name)).setText("65.5");
        v.findViewById(R.id.onsail_gooddetail_edit).performClick();
        // Saving finishes the edit screen, and the on-sale list then reloads its first page.
        StubServer.await(edit::isFinishing);
        StubServer.await(() -> rows(OnSailFragment.getInstance()) == 10);
        assertEquals("售价¥:65.50", text(row(OnSailFragment.getInstance(), 1), R.id.item_onsail_price));
    }

    private static void lookWith(View look, String pwd) {
        look.performClick();
        // The password dialog is taken as the latest dialog shown by the click.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.pop_price_pwd_edit)).setText(pwd);
        pop.findViewById(R.id.pop_price_pwd_ensure).performClick();
    }

    @Test
    public void pricePasswordShowsTheWholesalePriceAndAnEmptyRetailPriceIsRefused() throws Exception {
        final OnSailGoodDetailActivity edit = editFirstGoods();
        final View look = edit.findViewById(R.id.onsail_gooddetail_look);
        ShadowToast.reset();
        lookWith(look, "123456");
        // A wrong price password answers only with a toast.
        StubServer.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("进价密码错误", ShadowToast.getTextOfLatestToast());
        lookWith(look, "888888");
        // A correct password replaces the 查看进价 label with the wholesale price.
        StubServer.await(() -> !((TextView) look).getText().toString().equals("查看进价"));
        assertEquals("29.00", ((TextView) look).getText().toString());

        ((EditText) edit.findViewById(R.id.edit_sale_price_name)).setText(" ");
        edit.findViewById(R.id.onsail_gooddetail_edit).performClick();
        // A blank price is refused at once with no request, so no wait is needed and the screen
        // stays open.
        assertEquals("请输入售价", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void returnsShowTheirRecordsAndDetail() throws Exception {
        GoodManageActivity activity = open();
        // Position 1 is the first return record; position 0 of this list is its header.
        View first = row(ReturnGoodFragment.getInstance(), 1);
        assertEquals("退货数量:3件", text(first, R.id.return_good_footer_number));
        assertEquals("退货原因:尺码不符", text(first, R.id.return_good_footer_reason));
        ListView goods = (ListView) first.findViewById(R.id.item_return_good_content);
        assertEquals("帆布鞋", text(goods.getChildAt(1), R.id.item_return_name));
        // Child 1 of the inner goods list is clicked at position 1 and id 1, which opens the
        // return detail for 帆布鞋.
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        Activity detail = Robolectric.buildActivity(GoodManReturnDetailActivity.class, next(activity)).setup().get();
        assertEquals(2, ((ListView) detail.findViewById(R.id.wait_listview)).getAdapter().getCount());
        assertEquals("数量：3件", text(detail.getWindow().getDecorView(), R.id.tex_allNum));
        assertEquals("¥267.00", text(detail.getWindow().getDecorView(), R.id.tex_allPrice));
    }

    @Test
    public void soldGoodsShowTheirCountAndRows() throws Exception {
        open();
        // Header position 0 holds the total sold count; the goods rows start at position 1.
        assertEquals("92", text(row(SailedFragment.getInstance(), 0), R.id.header_sailedgood_number));
        View first = row(SailedFragment.getInstance(), 1);
        assertEquals("纯棉圆领T恤 HHG-T1701", text(first, R.id.item_sailedgood_name));
        assertEquals("售出：4", text(first, R.id.item_sailedgoods_num));
    }

    @Test
    public void waitingGoodsShowLogisticsAndDetailAndAreReceivedIntoOnSale() throws Exception {
        GoodManageActivity activity = open();
        WaitGoodFragment wait = WaitGoodFragment.getInstance();
        // The waiting list has no header, so position 0 is the first pick order itself.
        View order = row(wait, 0);
        assertEquals("共2种20件", text(order, R.id.waitgood_receipt_num));
        assertEquals("￥1670.00", text(order, R.id.waitgood_receipt_money_tip));
        ListView goods = (ListView) order.findViewById(R.id.item_waitgood_good);
        assertEquals("发货数量: 11", text(goods.getChildAt(0), R.id.item_waitgood_number));

        order.findViewById(R.id.look_ship).performClick();
        // The logistics page opens only after an answer, so the test waits for a started intent
        // before taking it.
        StubServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent h5 = next(activity);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The logistics link carries the id of the first pick order.
        assertEquals("http://api.store.example/h5/logistics.html?pick_order_id=880001", h5.getStringExtra("url"));

        goods.getChildAt(0).findViewById(R.id.lin_mamage).performClick();
        Activity detail = Robolectric.buildActivity(WaitGoodDetailActivity.class, next(activity)).setup().get();
        assertEquals(2, ((ListView) detail.findViewById(R.id.wait_listview)).getAdapter().getCount());
        assertEquals("数量：11件", text(detail.getWindow().getDecorView(), R.id.tex_allNum));
        assertEquals("¥869.00", text(detail.getWindow().getDecorView(), R.id.tex_allPrice));

        OnSailFragment onSail = OnSailFragment.getInstance();
        // The total stock is read before receiving, and the check below expects it to grow by the
        // 20 pieces of this order.
        int stock = Integer.parseInt(text(row(onSail, 0), R.id.good_number));
        assertEquals("库存数量: 25件", text(row(onSail, 2), R.id.item_onsail_number)); // 修身牛仔裤
        order.findViewById(R.id.waitgood_receipt_receipt).performClick();
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("收货成功", text(pop.getWindow().getDecorView(), R.id.widget_dialog_title));
        // Receiving reloads both the waiting list and the on-sale list to their first pages.
        StubServer.await(() -> rows(wait) == 10 && rows(onSail) == 10);
        assertEquals("共1种10件", text(row(wait, 0), R.id.waitgood_receipt_num)); // 880001 has gone
        pop.findViewById(R.id.widget_dialog_pos).performClick();
        // The dialog's confirm button switches the pager to index 1, the on-sale tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.gmage_content)).getCurrentItem());
        assertEquals(String.valueOf(stock + 20), text(row(onSail, 0), R.id.good_number));
        // 36 is 25 plus the 11 shipped in the order's first goods row.
        assertEquals("库存数量: 36件", text(row(onSail, 2), R.id.item_onsail_number));
    }
}
