/*
 * Hosts the transfer-in screen: a radio group of two tabs picks which of two cached fragments
 * fills the call_in_content frame, and the title text follows the chosen tab. onCreate binds the
 * views, then initView checks the first tab and shows the order fragment with a replace
 * transaction. Later tab changes arrive in onCheckedChanged and go through showSubContent, which
 * hides both cached fragments and then adds or shows the chosen one, so each fragment keeps its
 * state while hidden. Each fragment field is filled only while it is null, so each fragment is
 * created at most once per activity instance.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;
import com.briterel.hahagou.ui.fragment.CallInMsgFragment;
import com.briterel.hahagou.ui.fragment.CallInOrderFragment;
import com.briterel.hahagou.ui.fragment.CallInRecodeFragment;

public class ExchangeCallInActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.exchange_menu_order)
    RadioButton exchangeMenuOrder;
    @Bind(R.id.exchange_menu_recode)
    RadioButton exchangeMenuRecode;
    @Bind(R.id.exchange_menu)
    RadioGroup exchangeMenu;
    @Bind(R.id.call_in_content)
    FrameLayout callInContent;
    private CallInOrderFragment orderFragment;
    private CallInRecodeFragment recodeFragment;
    private CallInMsgFragment msgFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callin);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleCenter.setText("调入货品");
        titleRight.setVisibility(View.GONE);
        // The first button is checked before the listener is attached, so no onCheckedChanged
        // fires for it; setSubContent(0) then shows the first page directly.
        exchangeMenuOrder.setChecked(true);
        exchangeMenu.setOnCheckedChangeListener(this);
        setSubContent(0);
    }

    private void initData() {
    }

    /**
     * Replaces whatever is in the frame with the chosen fragment and is used only for the first
     * display. Indices other than 0 or 1 leave the transaction uncommitted, so nothing changes.
     */
    private void setSubContent(int index){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (index ==0){
            orderFragment = orderFragment==null?CallInOrderFragment.getInstance():orderFragment;
            transaction.replace(R.id.call_in_content,orderFragment);
            transaction.commit();
        }else if (index==1){
            recodeFragment = recodeFragment ==null? CallInRecodeFragment.getInstance(): recodeFragment;
            transaction.replace(R.id.call_in_content, recodeFragment);
            transaction.commit();
        }
    }

    private void showSubContent(int index){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideSubContent(transaction);
        if (index ==0){
            orderFragment = orderFragment==null?CallInOrderFragment.getInstance():orderFragment;
            // A fragment already placed by the initial replace or by an earlier call is only
            // shown, because adding the same fragment a second time throws.
            if (!orderFragment.isAdded())
                transaction.add(R.id.call_in_content,orderFragment);
            transaction.show(orderFragment);
            transaction.commit();
        }else if (index==1){
            recodeFragment = recodeFragment ==null? CallInRecodeFragment.getInstance(): recodeFragment;
            if (!recodeFragment.isAdded())
                transaction.add(R.id.call_in_content, recodeFragment);
            transaction.show(recodeFragment);
            transaction.commit();
        }
    }
    /**
     * Hides every cached fragment before the chosen one is shown in the same transaction, so only
     * the chosen one is visible after commit. A field that is still null has never been shown and
     * is skipped.
     */
    private void hideSubContent(FragmentTransaction transaction){
        if (orderFragment !=null)
            transaction.hide(orderFragment);
        if (recodeFragment !=null)
            transaction.hide(recodeFragment);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.exchange_menu_order:
                titleCenter.setText("调入货品");
                showSubContent(0);
                break;
            case R.id.exchange_menu_recode:
                titleCenter.setText("调入记录");
                showSubContent(1);
                break;
            default:
                break;
        }
    }
}
