/*
 * Runs the call-out screen: a title bar and a two-button radio menu over one content frame that
 * holds either the order fragment or the record fragment. onCreate binds the views and calls
 * initView, which puts the order fragment in the frame with a replace. After that, each radio
 * change calls showSubContent, which hides both fragments and shows the chosen one. The two
 * fragment fields are shared by every path and created lazily, so each fragment is built at most
 * once per activity instance. Results with code 101 are passed on to the order fragment, which is
 * found by its tag.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.briterel.hahagou.ui.fragment.CallOutMsgFragment;
import com.briterel.hahagou.ui.fragment.CallOutOrderFragment;
import com.briterel.hahagou.ui.fragment.CallOutRecodeFragment;

public class ExchangeCallOutActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.exchange_menu_order)
    RadioButton exchangeMenuOrder;
    @Bind(R.id.exchange_menu_recode)
    RadioButton exchangeMenuRecode;
    @Bind(R.id.exchange_menu)
    RadioGroup exchangeMenu;
    @Bind(R.id.exchange_content)
    FrameLayout exchangeContent;

    /**
     * Null until first shown, then reused, so a fragment keeps its state while hidden.
     */
    private CallOutOrderFragment orderFragment;
    private CallOutRecodeFragment recodeFragment;
    private CallOutMsgFragment msgFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleCenter.setText("调出货品");
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleRight.setVisibility(View.GONE);
        // The check is set before the listener is attached, so onCheckedChanged is not called here
        // and the first fragment comes from setSubContent(0) instead.
        exchangeMenuOrder.setChecked(true);
        exchangeMenu.setOnCheckedChangeListener(this);
        setSubContent(0);
    }


    /**
     * Position 0 gives the order fragment the tag "CallOutOrderFragment", and onActivityResult
     * depends on that tag. Position 1 adds no tag. Any other position begins a transaction that is
     * never committed.
     */
    private void setSubContent(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (position == 0) {
            orderFragment = orderFragment == null ? CallOutOrderFragment.getInstance() : orderFragment;
            transaction.replace(R.id.exchange_content, orderFragment, "CallOutOrderFragment");
            transaction.commit();
        } else if (position == 1) {
            recodeFragment = recodeFragment == null ? CallOutRecodeFragment.getInstance() : recodeFragment;
            transaction.replace(R.id.exchange_content, recodeFragment);
            transaction.commit();
        }

    }

    /**
     * Hides whichever fragments exist, adds the chosen one only if it is not in the manager yet,
     * then shows it. For example, the order fragment was added by setSubContent at start, so
     * switching back to it only shows it.
     */
    private void showSubContent(int position) {
        FragmentManager manger = getSupportFragmentManager();
        FragmentTransaction transaction = manger.beginTransaction();
        hideSubContent(transaction);
        if (position == 0) {
            orderFragment = orderFragment == null ? CallOutOrderFragment.getInstance() : orderFragment;
            if (!orderFragment.isAdded()) {
                // The same tag as in setSubContent keeps findFragmentByTag working whichever path
                // added the fragment.
                transaction.add(R.id.exchange_content, orderFragment, "CallOutOrderFragment");
            }
            transaction.show(orderFragment);
            transaction.commit();
        } else if (position == 1) {
            recodeFragment = recodeFragment == null ? CallOutRecodeFragment.getInstance() : recodeFragment;
            if (!recodeFragment.isAdded()) {
                transaction.add(R.id.exchange_content, recodeFragment);
            }
            transaction.show(recodeFragment);
            transaction.commit();
        }
    }

    private void hideSubContent(FragmentTransaction transaction) {
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (recodeFragment != null) {
            transaction.hide(recodeFragment);
        }
    }

    /**
     * A click on title_center matches no case and does nothing, and title_right is hidden by
     * initView.
     */
    @OnClick({R.id.title_left, R.id.title_center, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        // Each menu button sets its own title text before swapping the fragment, and ids not
        // listed are ignored.
        switch (viewId) {
            case R.id.exchange_menu_order:
                titleCenter.setText("调出货品");
                showSubContent(0);
                break;
            case R.id.exchange_menu_recode:
                titleCenter.setText("调出记录");
                showSubContent(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 is forwarded, and only to the fragment tagged
        // "CallOutOrderFragment".
        if (resultCode == 101) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("CallOutOrderFragment");
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
