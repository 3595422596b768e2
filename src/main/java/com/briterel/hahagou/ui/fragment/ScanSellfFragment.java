/*
 * Scans product codes with the camera, looks each accepted code up through the presenter, and
 * builds a running list of scanned goods with a total count and a total price that can then be
 * sent as an order. A one-shot barcode callback accepts only codes whose text starts with "hhg".
 * It asks for confirmation, then passes the code and the stored login token to the presenter.
 * getContent receives the lookup JSON, re-arms the scanner, appends the item and rebuilds the list
 * adapter. Per-row counts live in a position-keyed map that is carried from each old adapter to
 * the new one, while allNum and allMoney change through the adapter's plus, minus and edit
 * callbacks. The pay button serialises each row's id, count and price and posts them with the
 * total; on success it opens the payment screen and closes the host activity.
 */
package com.briterel.hahagou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.BillingEntity;
import com.briterel.hahagou.bean.PayEntity;
import com.briterel.hahagou.bean.ScanGoodsEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.impl.IScanSellPresenterImpl;
import com.briterel.hahagou.ui.activity.ScanPayActivity;
import com.briterel.hahagou.ui.adapter.ScanSellAdapter;
import com.briterel.hahagou.ui.iview.IScanSell;
import com.briterel.hahagou.util.ArithUtil;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * getInstance hands out one shared instance, and all cart state is held in its instance fields, so
 * that state lasts as long as the instance does.
 */
public class ScanSellfFragment extends BaseFragment implements IScanSell {

    private static final String TAG = ScanSellfFragment.class.getSimpleName();
    /**
     * Root of the inflated layout; onActivityCreated looks up the barcode view through it, so
     * onCreateView has to run first.
     */
    private View view;
    //扫码设备管理类 添加扫码和回调方法
    private CaptureManager capture;
    //扫码类
    private CompoundBarcodeView barcodeView;
    //展示信息的listView
    private ListView listview_scan;
    //当前页面的单例实列
    private static ScanSellfFragment scanSellfFragment;
    //回传数据的实体类
    List<ScanGoodsEntity.BodyBean> bodyBeanList;
    //展示总价钱的布局
    private TextView tex_allPrice;
    /**
     * Shows allNum, the total number of items across all rows.
     */
    private TextView tex_num;
    //为了拿到presenter做的申明
    private IScanSellPresenterImpl scanSellPresenter;
    //传给后台的实体
    List<BillingEntity> entityList =new ArrayList<>();
    //保存所有加起来的money
    double allMoney=0.0;
    //默认当前的件数（数量）
    int allNum=0;
    //记录点击加箭头存储数量
    private int Num;
    //支付，结算
    private ImageView img_pay;
    //每行的数量（行号 -> 数量），扫下一件时沿用
    private Map<Integer, String> nums;

    /**
     * Creates the fragment on the first call and returns that same instance afterwards; the second
     * null check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static ScanSellfFragment getInstance() {
        if (scanSellfFragment == null) {
            synchronized (ScanSellfFragment.class) {
                if (scanSellfFragment == null) {
                    scanSellfFragment = new ScanSellfFragment();
                }
            }
        }
        return scanSellfFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only views are looked up here; the scanner is set up later in onActivityCreated, once
        // the activity exists.
        view = inflater.inflate(R.layout.fragment_scansell, container, false);
        img_pay = (ImageView) view.findViewById(R.id.img_pay);
        listview_scan = (ListView) view.findViewById(R.id.listview_scan);
        tex_num= (TextView) view.findViewById(R.id.tex_num);
        tex_allPrice= (TextView) view.findViewById(R.id.tex_allPrice);
        // The presenter receives this fragment as its IScanSell view and must exist before any
        // scan confirmation calls scanSellPresenter.getContent.
        scanSellPresenter = new IScanSellPresenterImpl(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cart list and the row-count map start empty each time the activity is created.
        bodyBeanList = new ArrayList<>();
        nums = new HashMap<>();
        //扫描初始化
        barcodeView = (CompoundBarcodeView) view.findViewById(R.id.barcode_view);
        // The capture manager reads the host activity's intent and any saved state, then decode()
        // starts scanning.
        capture = new CaptureManager(mActivity, barcodeView);
        capture.initializeFromIntent(mActivity.getIntent(), savedInstanceState);
        capture.decode();
        barcodeView.setStatusText("扫一扫（二维码／条码)");
        //回调相关类--每次都需要继承
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // decodeSingle delivers one result and then stops, so every path has to arm a new
                // callback to keep scanning: the accepted path relies on getContent, and the
                // rejected path re-arms directly. Only text beginning with "hhg" is accepted, and
                // an empty string fails the same test.
                if (!result.toString().equals("") && result.toString().startsWith("hhg")) {
                    AlertDialog tip=new AlertDialog(mActivity).builder();
                    tip.setMsg("扫码成功");
                    tip.setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The lookup is sent only after the user taps the dialog button, with
                            // the stored login token (empty when none was saved) and the decoded
                            // text.
                            scanSellPresenter.getContent("https://api.shop-backend.example/hhg/goods/scangoods", RequestParams.getScanInfo(SPUtils.getString(mActivity, "login_success_token", ""), result.toString()));
                        }
                    });
                    tip.show();
                } else {
                    // Inside the anonymous class, this is the callback itself, so rejecting a code
                    // re-arms the very same handler.
                    final BarcodeCallback next = this;
                    AlertDialog tipDialog = new AlertDialog(mActivity).builder();
                    tipDialog.setTitle("仅识别哈哈购二维码!").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //不是哈哈购的码，确定后继续扫下一件
                            barcodeView.decodeSingle(next);
                        }
                    });
                    tipDialog.show();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });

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
    public void onResume() {
        super.onResume();
        // Camera start and stop follow the fragment's lifecycle; capture is created in
        // onActivityCreated, which runs before onResume.
        capture.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager put its own state into the bundle that initializeFromIntent
        // later reads.
        capture.onSaveInstanceState(outState);
    }

    //View  扫码之后的效果展示
    @Override
    public void getContent(String result) {
        // Receives the goods lookup as JSON text.
        dismissLoadingDialog();
        //重新启动单次扫码回调，以便继续扫下一件商品
        barcodeView.decodeSingle(new BarcodeCallback() {

            @Override
            public void barcodeResult(BarcodeResult result) {
                // Same acceptance rule and re-arming as the callback set in onActivityCreated; it
                // is installed before the response is parsed, so scanning continues whether or not
                // the goods were found.
                if (!result.toString().equals("") && result.toString().startsWith("hhg")) {
                    AlertDialog tip=new AlertDialog(mActivity).builder();
                    tip.setMsg("扫码成功");
                    tip.setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            scanSellPresenter.getContent("https://api.shop-backend.example/hhg/goods/scangoods", RequestParams.getScanInfo(SPUtils.getString(mActivity, "login_success_token", ""), result.toString()));
                        }
                    });
                    tip.show();
                } else {
                    final BarcodeCallback next = this;
                    AlertDialog tipDialog = new AlertDialog(mActivity).builder();
                    tipDialog.setTitle("仅识别哈哈购二维码!").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //不是哈哈购的码，确定后继续扫下一件
                            barcodeView.decodeSingle(next);
                        }
                    });
                    tipDialog.show();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        ScanGoodsEntity scanGoodsEntity = GsonUtil.getInstance().fromJson(result, ScanGoodsEntity.class);
        // Only a status equal to Constant.RESULT_SUCCESS adds a row; any other status shows the
        // not-found dialog and leaves the cart unchanged.
        if (scanGoodsEntity.getStatus() == Constant.RESULT_SUCCESS) {
            //写入实体，每次add之后重新给界面赋值一次
            bodyBeanList.add(scanGoodsEntity.getBody());
            // The adapter is rebuilt over the whole list on every scan, so list index and row
            // position are the same and serve as the keys in nums.
            final ScanSellAdapter adapter = new ScanSellAdapter(getContext(), R.layout.fasterlist, bodyBeanList);
            //之前的行保留各自的数量
            adapter.getNums().putAll(nums);
            // Counts from earlier rows are copied into the new adapter's map, and nums then points
            // at that map, so edits made through adapter.getNums() survive the next rebuild.
            // Example: rows 0 and 1 at 3 and 1 are copied in, and the new row 2 gets whatever the
            // adapter supplies.
            nums = adapter.getNums();
            //将实体写入ListView之中
            listview_scan.setAdapter(adapter);
            //新的一行数量为1，加到状态栏中
            allNum = allNum + 1;
            // retail_price is a decimal string: with totals of 2 items and 20.00, a price of 12.50
            // makes them 3 items and 32.50.
            allMoney = allMoney + Double.parseDouble(scanGoodsEntity.getBody().getRetail_price());
            tex_allPrice.setText(ArithUtil.getDTwoDecimal(allMoney)+"元");
            tex_num.setText(""+allNum);
            //将实体转换成传给后台的实体
            for (int i=0;i<bodyBeanList.size();i++){
                // One entry per row is appended on every successful scan, with the stock count as
                // goods_amount, so after three scans entityList holds 1+2+3 = 6 entries; the pay
                // button builds its own list instead.
                BillingEntity billingEntity=new BillingEntity();
                billingEntity.setPrice(bodyBeanList.get(i).getRetail_price());
                billingEntity.setGoods_amount(Integer.parseInt(bodyBeanList.get(i).getStore_number()));
                billingEntity.setFranchise_item_id(bodyBeanList.get(i).getFranchise_item_id());
                entityList.add(billingEntity);
            }

            //接口回调回的数量和价钱 、当点击加号是的计算
            adapter.setFunctionListener(new ScanSellAdapter.FunctionCallback() {
                // Called by the adapter for plus and minus taps: flag 1 adds one unit of this
                // row's price, flag 2 removes one, and num is the row's count as the adapter
                // reports it.
                @Override
                public void function(int postion,int flag,int num) {
                    LogUtil.i("zzzz扫码1"+num);
                    if (flag==1){
                        // Stock check: with store_number 5, a requested num of 6 shows the toast
                        // and leaves both totals unchanged.
                        if (num>Integer.parseInt(bodyBeanList.get(postion).getStore_number())){
                            Toast.makeText(getContext(),"该商品库存不足，最多只能购买"+bodyBeanList.get(postion).getStore_number()+"件",Toast.LENGTH_SHORT).show();
                        }else {
                            //数量加1
                            allNum=allNum+1;
                            //钱数相加  转化为double类型
                            allMoney=allMoney+Double.parseDouble(bodyBeanList.get(postion).getRetail_price());
                            tex_allPrice.setText(ArithUtil.getDTwoDecimal(allMoney)+"元");
                            tex_num.setText(""+allNum);
                        }
                    }else  if (flag==2){
                        // The guard looks at the total across all rows, not at this row, so it
                        // blocks only when the whole cart is at zero.
                        if (allNum<1){
                            Toast.makeText(getContext(),"1件起购",Toast.LENGTH_SHORT).show();
                        }else {
                            //数量减1
                            allNum=allNum-1;
                            //钱数相减  转化为double类型
                            allMoney=allMoney-Double.parseDouble(bodyBeanList.get(postion).getRetail_price());
                            tex_allPrice.setText(ArithUtil.getDTwoDecimal(allMoney)+"元");
                            tex_num.setText(""+allNum);
                        }
                    }
                    // Written for every flag, including the rejected cases, so the map holds the
                    // last num the adapter reported.
                    adapter.getNums().put(postion, num+"");
                }

                //点击加好判断框框中的值是否发生改变
                @Override
                public void getNum(int position,int num) {
                    LogUtil.i("zzzz扫码"+num);
                    Num=num;
                    //数量和钱数都按这一行新旧数量之差变化
                    int old=Integer.parseInt(adapter.getNums().get(position));
                    // Typed-in counts move the totals by the difference from the stored count: old
                    // 2, new 5 and price 3.50 add 3 items and 10.50. This needs an entry for the
                    // position in the map, since Integer.parseInt throws on null.
                    allNum=allNum+num-old;
                    allMoney=allMoney+Double.parseDouble(bodyBeanList.get(position).getRetail_price())*(num-old);
                    adapter.getNums().put(position, num+"");
                    tex_allPrice.setText(ArithUtil.getDTwoDecimal(allMoney)+"元");
                    tex_num.setText(""+allNum);
                }
            });
            // setOnClickListener replaces the previous listener, so after each scan the button
            // works on the newest adapter.
            img_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paying with zero items is refused.
                    if (allNum==0) {
                        Toast.makeText(getContext(), "购买数量不能为零", Toast.LENGTH_SHORT).show();
                    }else  {
                        List<BillingEntity> params = new ArrayList<>();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            // getView with no recycled view builds a fresh row for each position.
                            View view = adapter.getView(i, null, null);
                            TextView goods_no = (TextView) view.findViewById(R.id.tex_goodsNo);
                            ScanGoodsEntity.BodyBean itemData = adapter.getItem(i);
                            BillingEntity paramsItem = new BillingEntity();
                            paramsItem.setFranchise_item_id(itemData.getFranchise_item_id());
                            // The amount sent is the row's count from the map, not the stock
                            // count.
                            paramsItem.setGoods_amount(Integer.valueOf(adapter.getNums().get(i)));
                            paramsItem.setPrice(itemData.getRetail_price());
                            params.add(paramsItem);
                        }
                        // Gson turns the list into a JSON array string, which is sent as item_arr
                        // alongside the total formatted by ArithUtil.
                        String item_arr = GsonUtil.getInstance().toJson(params);
                        //将实体转换成传给后台的格式  进行post传输
                        //post网络请求
                        NetRequest.post("https://api.shop-backend.example/hhg/order/billing",
                                RequestParams.getBilling(SPUtils.getString(mActivity, "login_success_token", ""), item_arr, ArithUtil.getDTwoDecimal(allMoney)),
                                new NetRequest.NetRequestCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        PayEntity payEntity=GsonUtil.getInstance().fromJson(result,PayEntity.class);
                                        if (payEntity.getStatus()==Constant.RESULT_SUCCESS){
                                            // The extras read allMoney and allNum before they are
                                            // reset, so the payment screen gets the totals just
                                            // ordered; the host activity is then finished. A
                                            // non-success status changes nothing.
                                            startActivity(new Intent(getActivity(), ScanPayActivity.class).putExtra("money", ArithUtil.getDTwoDecimal(allMoney)).putExtra("num",allNum ));
                                            allMoney=0;
                                            allNum=0;
                                            mActivity.finish();
                                        }
                                    }

                                    // A failed request leaves the cart and totals as they were.
                                    @Override
                                    public void onFail(Request request, Exception e, String error) {

                                    }
                                });
                    }
                }
            });
        } else {
            // Goods not found: the dialog's button has an empty handler, and scanning was already
            // re-armed at the top of getContent.
            AlertDialog tipDialog = new AlertDialog(getContext()).builder();
            tipDialog.setTitle("无此商品!").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            tipDialog.show();
        }
    }
}
