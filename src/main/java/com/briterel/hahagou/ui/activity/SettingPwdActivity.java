/*
 * Asks for a phone number to begin a password reset from settings. The number is checked locally,
 * sent through the presenter, and on success UpdatePwdActivity opens. onCreate binds the views,
 * initView makes this activity the click listener, and initData creates the presenter, which
 * reports back through getContent. The progress and error callbacks are empty, so those reports
 * from the presenter change nothing on screen.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.FindPwdEntity;
import com.briterel.hahagou.presenter.ISettingsPresenter;
import com.briterel.hahagou.presenter.impl.ISettingsPresenterImpl;
import com.briterel.hahagou.ui.iview.ISettings;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.NumberUtil;

public class SettingPwdActivity extends BaseActivity implements ISettings, View.OnClickListener {
    @Bind(R.id.img_backpwdtwo_return)
    ImageView img_backpwdtwo_return;
    @Bind(R.id.edi_backpwd_phone)
    EditText edi_backpwd_phone;
    @Bind(R.id.btn_backpwd_next)
    Button btn_backpwd_next;
    ISettingsPresenter settingsPresenter;
    private String token, phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        settingsPresenter = new ISettingsPresenterImpl(this);
    }

    private void initView() {
        btn_backpwd_next.setOnClickListener(this);
        img_backpwdtwo_return.setOnClickListener(this);
    }

    @Override
    public void getContent(String result) {
        LogUtil.i("---------aaa");
        FindPwdEntity findPwdEntify = GsonUtil.getInstance().fromJson(result, FindPwdEntity.class);
        // For any status other than success, nothing happens and the user stays on this screen.
        if (findPwdEntify.getStatus() == Constant.RESULT_SUCCESS) {
            token = findPwdEntify.getBody().getToken();
            phoneNumber = findPwdEntify.getBody().getMobile_phone();
            // This screen stays on the back stack beneath UpdatePwdActivity. The token and the
            // phone number sent on come from the server's reply, not from the text field.
            Intent intent = new Intent(this, UpdatePwdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putString("phoneNumber", phoneNumber);
            // This "flag" extra with the value "setting" travels with the token and phone to
            // UpdatePwdActivity.
            bundle.putString("flag", "setting");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hidProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_backpwdtwo_return:
                // This goes through the normal back handling rather than calling finish directly.
                onBackPressed();
                break;
            case R.id.btn_backpwd_next:
                // The trimmed text is checked by NumberUtil.isMobileNOs. The request then reads
                // and trims the field again, so both see the same value.
                if (NumberUtil.isMobileNOs(edi_backpwd_phone.getText().toString().trim())) {
                    // The request goes to a fixed address with parameters built from the number by
                    // RequestParams.getFindPwd, and the answer returns through getContent.
                    settingsPresenter.getContent("https://api.store.example/hhg/user/passSms", RequestParams.getFindPwd(edi_backpwd_phone.getText().toString().trim()));
                } else {
                    showText("请填写正确的手机号码！");
                }
                break;

        }
    }
}
