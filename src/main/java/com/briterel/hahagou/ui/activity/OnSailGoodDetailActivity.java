/*
 * Shows the details of one on-sale good, lets the user reveal its wholesale price with a password,
 * and submits a new retail price. onCreate binds the views and then calls initData. initData reads
 * the good id from the intent, builds the presenter and asks it for the good's content, sending
 * the stored login token. The presenter answers through the IOnSailDetail callbacks with raw JSON,
 * which each callback parses with GsonUtil. Button clicks go back through the same presenter with
 * the same token and goodId.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.ErrorEntity;
import com.briterel.hahagou.bean.LookPriceEntity;
import com.briterel.hahagou.bean.OnSailDetailEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.presenter.IOnSailDetailPresenter;
import com.briterel.hahagou.presenter.impl.OnSailPreImpl;
import com.briterel.hahagou.ui.fragment.OnSailFragment;
import com.briterel.hahagou.ui.iview.IOnSailDetail;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.ReceiptGoodSuccessPop;

import java.util.List;

public class OnSailGoodDetailActivity extends BaseActivity implements IOnSailDetail, View.OnClickListener {
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.edit_price_icon)
    ImageView editPriceIcon;
    @Bind(R.id.edit_size_icon)
    ImageView editSizeIcon;
    @Bind(R.id.edit_color_icon)
    ImageView editColorIcon;
    @Bind(R.id.edit_purchase_price_icon)
    ImageView editPurchasePriceIcon;
    @Bind(R.id.onsail_gooddetail_look)
    TextView onsailGooddetailLook;
    @Bind(R.id.edit_sale_price_icon)
    ImageView editSalePriceIcon;
    @Bind(R.id.edit_repertory_icon)
    ImageView editRepertoryIcon;
    @Bind(R.id.onsail_gooddetail_edit)
    Button onsailGooddetailEdit;
    @Bind(R.id.edit_price_name)
    TextView editPriceName;
    @Bind(R.id.edit_size_name)
    TextView editSizeName;
    @Bind(R.id.edit_color_name)
    TextView editColorName;
    @Bind(R.id.edit_sale_price_name)
    EditText editSalePriceName;
    @Bind(R.id.editrepertory_name)
    TextView editrepertoryName;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.edit_attrs_layout)
    LinearLayout editAttrsLayout;
    /**
     * Comes from the "onsail_obj" extra and is sent with every presenter request.
     */
    private String goodId;
    private IOnSailDetailPresenter onSailDetailPresenter;

    /**
     * Views are bound before initData starts the request, so any callback that runs from the
     * presenter finds its fields already set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onsailgooddetail);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Hides the right title icon and routes the back, reveal-price and edit clicks to onClick.
     */
    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleLeft.setOnClickListener(this);
        onsailGooddetailLook.setOnClickListener(this);
        titleCenter.setText("商品详情");
        titleRight.setVisibility(View.GONE);
        onsailGooddetailEdit.setOnClickListener(this);
    }

    /**
     * The good id is read and the presenter created only when the intent carries extras; otherwise
     * no request is made and both fields stay null.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                goodId = bundle.getString("onsail_obj");
                onSailDetailPresenter = new OnSailPreImpl(this);
                // The token is read from SPUtils with an empty-string default when nothing is
                // stored.
                onSailDetailPresenter.getContent(SPUtils.getString(this, "login_success_token", ""), goodId);
            }
        }
    }

    /**
     * Parses the detail JSON, shows the good's name, and then adds one inflated row per attribute
     * to editAttrsLayout. For example, a list of three attributes adds three rows. Rows are
     * appended and never removed, so calling this again adds rows on top of the old ones.
     */
    @Override
    public void getContent(String result) {
        OnSailDetailEntity onSailDetailEntity = GsonUtil.getInstance().fromJson(result, OnSailDetailEntity.class);
        editPriceName.setText(onSailDetailEntity.getBody().getGoods_name());
        // Size and colour are not set from the body's own fields; they appear as attribute rows
        // instead.
        editSizeName.setText("");
        editColorName.setText("");
        List<OnSailDetailEntity.BodyEntity.GoodsAttrEntity> list = onSailDetailEntity.getBody().getGoods_attr();
        for (int i = 0; i < list.size(); i++) {
            // Because the view is inflated with a null parent, layout attributes on the item's
            // root view are not applied before addView.
            View mView = LayoutInflater.from(this).inflate(R.layout.item_ondetail_attrs, null);
            // These locals reuse the names of the bound fields, so inside this loop editColorIcon
            // and editColorName mean the row's views, not the activity's.
            ImageView editColorIcon = (ImageView) mView.findViewById(R.id.edit_color_icon);
            TextView editColorNameTip = (TextView) mView.findViewById(R.id.edit_color_name_tip);
            TextView editColorName = (TextView) mView.findViewById(R.id.edit_color_name);
            // The attribute name only picks the row icon: 颜色 gets product_3_icon, 尺码 gets
            // product_2_icon, and any other name gets addicon. Name and value are shown the same
            // way in every branch.
            if (list.get(i).getAttr_name().equals("颜色")) {
                editColorIcon.setImageResource(R.mipmap.product_3_icon);
                editColorNameTip.setText(list.get(i).getAttr_name());
                editColorName.setText(list.get(i).getAttr_value());
            } else if (list.get(i).getAttr_name().equals("尺码")) {
                editColorIcon.setImageResource(R.mipmap.product_2_icon);
                editColorNameTip.setText(list.get(i).getAttr_name());
                editColorName.setText(list.get(i).getAttr_value());
            } else {
                editColorIcon.setImageResource(R.mipmap.addicon);
                editColorNameTip.setText(list.get(i).getAttr_name());
                editColorName.setText(list.get(i).getAttr_value());
            }
            editAttrsLayout.addView(mView);
        }
        // The retail price goes into an EditText, so the user can change it before pressing the
        // edit button.
        editSalePriceName.setText(onSailDetailEntity.getBody().getRetail_price());
        editrepertoryName.setText(onSailDetailEntity.getBody().getRemain_stocks());
    }

    /**
     * Handles the result of the price-password check. On success the look text is replaced with
     * the wholesale price. On failure the same JSON is parsed again as ErrorEntity to show its
     * message. Any other status changes nothing.
     */
    @Override
    public void verifyPricePass(String result) {
        LogUtil.i("zzzzz查看密码" + result);
        LookPriceEntity lookPriceEntity = GsonUtil.getInstance().fromJson(result, LookPriceEntity.class);
        if (lookPriceEntity.getStatus() == Constant.RESULT_SUCCESS) {
            onsailGooddetailLook.setText(lookPriceEntity.getBody().getWholesale_price());
        } else if (lookPriceEntity.getStatus() == Constant.RESULT_FALI) {
            ErrorEntity errorEntity = GsonUtil.getInstance().fromJson(result, ErrorEntity.class);
            showText(errorEntity.getBody().getMessage());
        }
    }

    /**
     * Only on success does it refresh the list held by the OnSailFragment singleton and close this
     * screen. On any other status the user stays here with no message.
     */
    @Override
    public void editRetailPrice(String result) {
        StandardEntity standardEntity = GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        if (standardEntity.getStatus() == Constant.RESULT_SUCCESS) {
            OnSailFragment.getInstance().onRefresh();
            finish();
        }
    }

    /**
     * The null check covers a call that arrives while the view is not bound.
     */
    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's space in the layout, so the content does not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The error text passed in is ignored; the user always sees the same fixed retry message.
     */
    @Override
    public void showError(String error) {
        showText("请求失败，请稍后重试");
    }

    /**
     * Branches on the clicked view's id, matching the listeners set in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.onsail_gooddetail_look:
                // Opens the password popup. The callback sends only the MD5 of the entered
                // password, together with the token and goodId; the answer comes back in
                // verifyPricePass.
                ReceiptGoodSuccessPop.lookPricePwd(this, new ReceiptGoodSuccessPop.LookPwdCallback() {
                    @Override
                    public void getPwd(String pwd) {
                        onSailDetailPresenter.verifyPricePass(SPUtils.getString(OnSailGoodDetailActivity.this, "login_success_token", ""),
                                goodId, MD5Util.md5(pwd));
                    }
                });
                break;
            case R.id.onsail_gooddetail_edit:
                // Text that is empty after trimming only triggers a prompt. Otherwise the trimmed
                // text goes to the presenter, and the answer arrives in editRetailPrice.
                if (TextUtils.isEmpty(editSalePriceName.getText().toString().trim())) {
                    showText("请输入售价");
                } else {
                    onSailDetailPresenter.editRetailPrice(SPUtils.getString(this, "login_success_token", ""),
                            goodId, editSalePriceName.getText().toString().trim());
                }

        }
    }
}
