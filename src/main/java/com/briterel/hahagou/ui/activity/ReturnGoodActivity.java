/*
 * Lets a user apply to return goods. Scanning a code adds a product to the list through the
 * presenter, tapping the reason row fetches reasons and shows them in a popup, and the picker adds
 * up to three credential images to a grid. Apply checks the reason and the product list, then
 * uploads the images to OSS one at a time. Two handlers pass control between uploads and share
 * pathIndex, applyImgPath, uploadObject and uploadImgResultPath. When every image is uploaded, the
 * reason, the image keys and the scanned items are sent as JSON, and a success reply closes the
 * screen.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.ReturnGoodInfoEntity;
import com.briterel.hahagou.bean.ReturnGoodReasonEntity;
import com.briterel.hahagou.bean.ScanCodeReturnGoodEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.presenter.IReturnGoodPresenter;
import com.briterel.hahagou.presenter.impl.ReturnGoodPreImpl;
import com.briterel.hahagou.ui.adapter.ReturnGoodContentAdapter;
import com.briterel.hahagou.ui.adapter.ReturnGoodCredentialAdapter;
import com.briterel.hahagou.ui.iview.IReturnGood;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.ImageLoaderUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.util.VideoPicUtil;
import com.briterel.hahagou.widget.AlertDialog;
import com.briterel.hahagou.widget.MyListView;
import com.briterel.hahagou.widget.ReturnGoodReasonPop;
import com.briterel.hahagou.zxing.android.CaptureActivity;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:申请退货
 */
public class ReturnGoodActivity extends BaseActivity implements IReturnGood {
    /**
     * onActivityResult matches scanner results by this code, while picker results arrive under
     * PickConfig.PICK_REQUEST_CODE.
     */
    private final int SCAN_REQUEST_CODE = 100;

    /**
     * These fields are filled by the generated binder, which writes them directly and so needs
     * them non-private.
     */
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.return_good_thumb)
    ImageView returnGoodThumb;
    @Bind(R.id.return_good_name)
    TextView returnGoodName;
    @Bind(R.id.return_good_sn)
    TextView returnGoodSn;
    @Bind(R.id.return_good_attr)
    LinearLayout returnGoodAttr;
    @Bind(R.id.return_good_reason_tip)
    TextView returnGoodReasonTip;
    @Bind(R.id.return_good_select_reson)
    RelativeLayout returnGoodSelectReson;
    @Bind(R.id.return_good_desc_tip)
    TextView returnGoodDescTip;
    @Bind(R.id.return_good_desc_layout)
    RelativeLayout returnGoodDescLayout;
    @Bind(R.id.return_good_load_pic_layout)
    RelativeLayout returnGoodLoadPicLayout;
    @Bind(R.id.return_good_apply)
    RelativeLayout returnGoodApply;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.select_return_reason)
    TextView selectReturnReason;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.return_good_root)
    RelativeLayout parentView;
    @Bind(R.id.return_goods_content)
    MyListView returnGoodsContent;

    /**
     * The presenter answers through the IReturnGood callbacks here: getContent, getReasonResult,
     * returnGoodResult and showError.
     */
    private IReturnGoodPresenter returnGoodPresenter;
    private ReturnGoodContentAdapter contentAdapter;
    /**
     * This is the content adapter's own backing list, and applyReturnGoodOption reads it by
     * adapter position, so the two must stay the same list.
     */
    private List<ScanCodeReturnGoodEntity.BodyEntity> bodyEntities;
    private ReturnGoodCredentialAdapter credentialAdapter;
    /**
     * This list holds the local paths of the chosen images and backs the grid adapter, so
     * long-press deletes and picker results change both.
     */
    private List<String> imgPath;
    /**
     * This is a snapshot of imgPath taken on apply, and it is what the upload chain walks through.
     */
    private List<String> applyImgPath;
    private OSS oss;
    private String endpoint = "http://oss-cn-qingdao.aliyuncs.com";
    /**
     * This holds the key prefix. updateHeaderImg appends a dated name to it, and the success path
     * resets it, so each key starts again from the prefix.
     */
    private String uploadObject = "images/";
    private static final String testBucket = "example-bucket";
    /**
     * Runs on the thread that builds the activity, so upload callbacks from OSS come back here
     * before touching fields or views. what 1 carries one uploaded object key in obj; what 2
     * reports a failed upload, which ends the chain.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The index is advanced before it is compared. With two images, the first
                    // success gives 1 < 2, which uploads the second, and the second success gives
                    // 2, which submits.
                    pathIndex++;
                    uploadObject = "images/";
                    // obj is the server path built in the upload success callback, so keys are
                    // collected in upload order.
                    uploadImgResultPath.add((String) msg.obj);
                    Message msg1 = Message.obtain();
                    if (pathIndex < applyImgPath.size()) {
                        msg1.what = 0;
                    } else {
                        msg1.what = 1;
                    }
                    uploadHandler.sendMessage(msg1);
                    break;
                case 2:
                    // No message reaches uploadHandler here, so nothing is submitted, and tapping
                    // apply again restarts from index 0.
                    showText("凭证图片上传失败，请重新提交");
                    break;
            }
        }
    };
    /**
     * This is the position in applyImgPath of the upload in progress or the next one.
     */
    private int pathIndex = 0;
    /**
     * Drives uploads one at a time. what 0 uploads applyImgPath[pathIndex]; what 1 submits the
     * return with the keys collected so far.
     */
    private Handler uploadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The chain uploads the images held when apply was tapped, so a long-press
                    // delete meanwhile does not shift it.
                    if (pathIndex < applyImgPath.size()) {
                        updateHeaderImg(applyImgPath.get(pathIndex), pathIndex);
                    }
                    break;

                //全部上传完毕,开始真正的申请退货
                case 1:
                    applyReturnGoodOption();
                    break;
            }
        }
    };
    /**
     * This list collects the "/oss/" paths of the finished uploads, and applyReturnGoodOption
     * joins them into return_img.
     */
    private List<String> uploadImgResultPath;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngood);
        // Binding has to come before initView, which sets images, text and adapters on the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initView();

    }


    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleCenter.setText("申请退货");
        titleRight.setImageResource(R.mipmap.camerming_icon);

        // The list is created here and handed to the adapter, so getContent's add shows up after
        // notifyDataSetChanged.
        bodyEntities = new ArrayList<>();
        contentAdapter = new ReturnGoodContentAdapter(this, R.layout.item_returngood, bodyEntities);
        returnGoodsContent.setAdapter(contentAdapter);

        imgPath = new ArrayList<>();
        credentialAdapter = new ReturnGoodCredentialAdapter(ReturnGoodActivity.this, R.layout.item_published_grida, imgPath);
        noScrollgridview.setAdapter(credentialAdapter);
        // Returning true consumes the long press, so no item click follows the removal.
        noScrollgridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is removed by index. Once the picture limit is reached, a long
                // press is the only way to free a slot.
                imgPath.remove(i);
                credentialAdapter.notifyDataSetChanged();
                return true;
            }
        });
        uploadImgResultPath = new ArrayList<>();
    }

    private void initData() {
        returnGoodPresenter = new ReturnGoodPreImpl(this);
    }


    @Override
    public void getContent(String result) {
        ScanCodeReturnGoodEntity returnGoodEntity = GsonUtil.getInstance().fromJson(result, ScanCodeReturnGoodEntity.class);
        // Any status other than RESULT_SUCCESS shows the not-found dialog and adds nothing.
        if (returnGoodEntity.getStatus() != Constant.RESULT_SUCCESS) {
            AlertDialog tipDialog = new AlertDialog(this).builder();
            tipDialog.setTitle("无此商品!")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            tipDialog.show();
            return;
        }
        // Each successful scan appends a row with no duplicate check, so scanning the same product
        // twice lists it twice.
        bodyEntities.add(returnGoodEntity.getBody());
        contentAdapter.notifyDataSetChanged();
    }


    /**
     * This fills the product header from one scan result and adds one TextView per attribute to
     * returnGoodAttr without clearing it first, so a second call appends more rows.
     */
    private void dealUI(ScanCodeReturnGoodEntity returnGoodEntity) {
        ImageLoaderUtil.displayImage(this, returnGoodEntity.getBody().getGoods_thumb(), returnGoodThumb);
        returnGoodName.setText(returnGoodEntity.getBody().getGoods_name());
        returnGoodSn.setText(returnGoodEntity.getBody().getGoods_sn());

        for (int i = 0; i < returnGoodEntity.getBody().getGoods_attr().size(); i++) {
            TextView attr = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            attr.setTextSize(12);
            attr.setTextColor(Color.parseColor("#333633"));
            // Each attribute row reads name:value, so attr_name "size" with attr_value "L" shows
            // "size:L".
            attr.setText(returnGoodEntity.getBody().getGoods_attr().get(i).getAttr_name() + ":" + returnGoodEntity.getBody().getGoods_attr().get(i).getAttr_value());
            returnGoodAttr.addView(attr, params);
        }
    }


    @Override
    public void getReasonResult(String result) {
        ReturnGoodReasonEntity reasonEntity = GsonUtil.getInstance().fromJson(result, ReturnGoodReasonEntity.class);
        // The popup opens below the reason row, offset 10 pixels down, and reports the choice
        // through ok.
        new ReturnGoodReasonPop(ReturnGoodActivity.this, reasonEntity, new ReturnGoodReasonPop.ReturnGoodReasonCallback() {
            @Override
            public void ok(String reason) {

                // An empty choice restores the hint and the inactive apply background. A non-empty
                // one switches to the ready background.
                if (TextUtils.isEmpty(reason)) {
                    showText("请选择退货原因");
                    selectReturnReason.setHint("请选择退货原因");
                    returnGoodApply.setBackgroundResource(R.drawable.shape_submit_apply_return);
                } else {
                    returnGoodApply.setBackgroundResource(R.drawable.shape_submit_apply_returnok);
                }

                // The text is set in both cases, so an empty choice clears an earlier reason, and
                // apply then rejects it.
                selectReturnReason.setText(reason);

            }
        }).showAsDropDown(returnGoodSelectReson, 0, 10);
    }

    @Override
    public void returnGoodResult(String result) {
        StandardEntity standardEntity = GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        // Only a success status shows the message and closes the screen. Any other status leaves
        // the form as it was, with no message.
        if (standardEntity.getStatus() == Constant.RESULT_SUCCESS) {
            showText("退货成功");
            finish();
        }
    }


    @Override
    public void showProgressDialog() {
        // The check skips the call while progressBar is not bound.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String error) {
        // The error text passed in is not shown. The user always sees the same retry message.
        showText("请求失败，请稍后重试");
    }


    /**
     * The annotation and the generated binder route the same five ids here.
     */
    @OnClick({R.id.title_left, R.id.title_right, R.id.return_good_select_reson, R.id.return_good_load_pic_layout, R.id.return_good_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // The scanned code comes back through onActivityResult with SCAN_REQUEST_CODE.
                startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_REQUEST_CODE);
                break;
            case R.id.return_good_select_reson:
                // The token is read from preferences, with an empty string when it is missing. The
                // reasons arrive in getReasonResult.
                returnGoodPresenter.getReason(SPUtils.getString(ReturnGoodActivity.this, "login_success_token", ""));
                break;
            case R.id.return_good_load_pic_layout:
                // The picker opens while fewer than 3 images are held. From 3 on, only the
                // long-press hint shows.
                if (imgPath.size() >= 3) {
                    showText("长按进行删除图片");
                } else {
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    // Cropped images are saved as JPEG at quality 80.
                    options.setCompressionQuality(80);

                    // The picker opens in single-pick mode with camera and square crop, and its
                    // paths come back in onActivityResult under the "data" extra.
                    new PickConfig.Builder(this)
                            .isneedcrop(true)
                            .actionBarcolor(Color.parseColor("#ff5000"))
                            .statusBarcolor(Color.parseColor("#ff5000"))
                            .isneedcamera(true)
                            .isSqureCrop(true)
                            .setUropOptions(options)
                            .maxPickSize(3)
                            .spanCount(3)
                            .pickMode(PickConfig.MODE_SINGLE_PICK)
                            .build();
                }
                break;
            case R.id.return_good_apply:
                showText("申请退货");
                // The reason is checked first and then at least one scanned product. Only when
                // both pass does the upload and submit chain start.
                if (TextUtils.isEmpty(selectReturnReason.getText().toString())) {
                    showText("请选择退货原因");

                } else if (contentAdapter.getCount() <= 0) {
                    showText("扫码添加退货商品");
                } else
                    applyReturnGood();
                break;
        }
    }

    // 上传单张凭证图片到OSS,成功后通知handler继续下一张
    private void updateHeaderImg(String filePath, int i) {
        // A new client is built for every image, using the credential provider from VideoPicUtil.
        OSSCredentialProvider credetialProvider = VideoPicUtil.getProvider();
        oss = new OSSClient(mContext, endpoint, credetialProvider);

        // The date is split into year, month and day to build the key
        // images/<year>/<month>/<day>/android_verifyimg<yyyyMMddHHmmss><i>.jpg. The index keeps
        // keys apart when two uploads fall in the same second.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();

        String year = dateStr.split("-")[0];
        String month = dateStr.split("-")[1];
        String day = dateStr.split("-")[2];

        // The key is built onto the current uploadObject, which must hold only the prefix at this
        // point.
        uploadObject = uploadObject
                + year + "/" + month + "/" + day + "/android_"
                + "verifyimg" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
        VideoPicUtil.upLoad(oss, testBucket, uploadObject, filePath, new VideoPicUtil.UpLoadCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                Message msg = Message.obtain();
                msg.what = 1;
                // The field is read when the callback runs. The next upload only starts after this
                // message is handled, so the value still belongs to this image.
                msg.obj = "/oss/" + uploadObject; //服务器上面的地址
                // Results are posted to handler so the chain and its shared fields are updated on
                // the handler's thread.
                handler.sendMessage(msg);
            }

            @Override
            public void fail() {
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }

    private void applyReturnGood() {
        // Every apply uploads the current images afresh.
        pathIndex = 0;
        uploadImgResultPath.clear();
        // The copy fixes which images this apply uploads.
        applyImgPath = new ArrayList<>(imgPath);
        if (imgPath.size() > 0) {
            Message msg = Message.obtain();
            msg.what = 0;
            uploadHandler.sendMessage(msg);
        } else {
            // With no images, the return is submitted at once and return_img stays empty.
            applyReturnGoodOption();
        }

    }

    private void applyReturnGoodOption() {
        ReturnGoodInfoEntity infoEntity = new ReturnGoodInfoEntity();
        infoEntity.setReason(selectReturnReason.getText().toString().trim());

        // return_img is an empty string when there are no keys. Otherwise keys are joined by "|",
        // so "/oss/a.jpg" and "/oss/b.jpg" become "/oss/a.jpg|/oss/b.jpg".
        if (uploadImgResultPath.size() == 0) {
            infoEntity.setReturn_img("");
        } else {
            String tmpImgPath = "";
            for (int i = 0; i < uploadImgResultPath.size(); i++) {
                tmpImgPath = tmpImgPath + uploadImgResultPath.get(i);
                if (i != uploadImgResultPath.size() - 1) {
                    tmpImgPath = tmpImgPath + "|";
                }
            }
            infoEntity.setReturn_img(tmpImgPath);
        }

        List<ReturnGoodInfoEntity.ItemsEntity> itemsEntities = new ArrayList<>();
        // One item is built per scanned row. A non-numeric id or store number makes
        // Integer.valueOf throw NumberFormatException.
        for (int i = 0; i < contentAdapter.getCount(); i++) {
            ReturnGoodInfoEntity.ItemsEntity itemsEntity = new ReturnGoodInfoEntity.ItemsEntity();
            itemsEntity.setFranchise_item_id(Integer.valueOf(bodyEntities.get(i).getFranchise_item_id()));
            // The returned amount is taken from the row's store_number.
            itemsEntity.setGoods_amount(Integer.valueOf(bodyEntities.get(i).getStore_number()));
            itemsEntities.add(itemsEntity);
        }

        infoEntity.setItems(itemsEntities);
        // The entity is sent as JSON together with the login token, and the reply arrives in
        // returnGoodResult.
        returnGoodPresenter.returnGood(SPUtils.getString(ReturnGoodActivity.this, "login_success_token", ""), GsonUtil.getInstance().
                toJson(infoEntity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan or pick changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                // Return scan results
                String code = data.getExtras().getString("scan_return_goodid");
                LogUtil.i("-------code" + code);
                // Only a non-empty code that starts with "hhg" is sent to the presenter. Any other
                // code shows the dialog.
                if (!code.equals("") && code.startsWith("hhg")) {
                    returnGoodPresenter.getContent(SPUtils.getString(ReturnGoodActivity.this, "login_success_token", ""), code);
                } else {
                    AlertDialog tipDialog = new AlertDialog(this).builder();
                    tipDialog.setTitle("仅识别哈哈购二维码!")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    tipDialog.show();

                }
            } else if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                // The picked paths are appended after the images already held.
                imgPath.addAll(paths);
                credentialAdapter.notifyDataSetChanged();

            }
        }
    }

}
