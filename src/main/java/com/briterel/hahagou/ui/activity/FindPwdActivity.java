/*
 * Runs the first step of password recovery. The user enters a phone number, and it is checked
 * locally. A valid number is sent through HomePresenterImpl to the find-password endpoint. The
 * presenter answers through the IHome callbacks, and getContent parses the reply. On success it
 * opens UpdatePwdActivity carrying the returned token and phone number, while the back image and
 * the login button only navigate.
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
import com.briterel.hahagou.presenter.impl.HomePresenterImpl;
import com.briterel.hahagou.ui.iview.IHome;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.NumberUtil;

public class FindPwdActivity extends BaseActivity implements IHome,View.OnClickListener {

    /**
     * Created in initData with this activity as its IHome view, so replies to requests made here
     * arrive in getContent.
     */
    HomePresenterImpl homePresenter;
    @Bind(R.id.img_backpwdtwo_return)
    ImageView img_backpwdtwo_return;
    @Bind(R.id.edi_backpwd_phone)
    EditText edi_backpwd_phone;
    @Bind(R.id.btn_backpwd_next)
    Button btn_backpwd_next;
    /**
     * Both are filled only from a successful reply and then passed on as intent extras.
     */
    private String token;
    private String phoneNumber;
    @Bind(R.id.btn_backpwd_login) Button btn_backpwd_login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Must run before initView, because the bound fields stay null until bind fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        homePresenter = new HomePresenterImpl(this);
    }

    private void initView() {
        btn_backpwd_next.setOnClickListener(this);
        btn_backpwd_login.setOnClickListener(this);
        img_backpwdtwo_return.setOnClickListener(this);
    }

    @Override
    public void checkVersionReSult(String result) {

    }

    @Override
    public void getContent(String result) {
        LogUtil.i("---------" + result);
        // Any status other than Constant.RESULT_SUCCESS falls through with no navigation and no
        // message.
        FindPwdEntity findPwdEntify = GsonUtil.getInstance().fromJson(result,FindPwdEntity.class);
        if (findPwdEntify.getStatus()==Constant.RESULT_SUCCESS){
            token = findPwdEntify.getBody().getToken();
            phoneNumber = findPwdEntify.getBody().getMobile_phone();
            Intent intent = new Intent(FindPwdActivity.this,UpdatePwdActivity.class);
            Bundle bundle = new Bundle();
            // These extra keys are the contract with UpdatePwdActivity and must match the names it
            // reads.
            bundle.putString("token",token);
            bundle.putString("phoneNumber",phoneNumber);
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
        switch (v.getId()){
            case R.id.img_backpwdtwo_return:
                onBackPressed();
                break;
            case R.id.btn_backpwd_next:
                // The text is trimmed before both the check and the request, so leading or
                // trailing spaces neither fail validation nor reach the server.
                if (!NumberUtil.isMobileNOs(edi_backpwd_phone.getText().toString().trim())){
                    showText("请填写正确的手机号码！");
                }else {
                    homePresenter.getContent("https://api.shop.example/hhg/user/findPwd", RequestParams.getFindPwd(edi_backpwd_phone.getText().toString().trim()));
                }
                break;
            case R.id.btn_backpwd_login:
                 startActivity(new Intent(FindPwdActivity.this,LoginActivity.class));
                break;
        }
    }
}
