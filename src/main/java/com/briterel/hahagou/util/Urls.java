/*
 * Holds the server base address and the endpoint paths the app posts to; callers build a full
 * address by concatenation, as Utils does with BASE_URL + CLOUDINFO giving BASE_URL followed by
 * "/hhg/user/cloudInfo". Paths are grouped by area: user account, goods, orders and billing,
 * exchanges between stores (call out, call in, recall) and update checks. Some constants share a
 * value, BILLING and BILLINGG both "/hhg/order/billing" and CALL_OUT_MSG and EXCHANGEINFO both
 * "/hhg/exchange/exchangeInfo", so a change to one path should be matched in its twin.
 */
package com.briterel.hahagou.util;

/**
 * url管理类
 */
public class Urls {

    /**
     * No trailing slash, so each path joined to it must supply its own leading slash.
     */
    public static final String BASE_URL = "https://api.sample-shop.example";
    /**
     * Unlike the entries below, these four paths have no leading slash, so they form a valid
     * address only after a base ending in a slash.
     */
    public static final String HOME_PROJECT_CONTENT = "index/themes";//发现进入项目界面
    public static final String HOME_PROJECT_AD="index/events";//获取项目第一个广告中的活动id
    public static final String HOME_PROJECT_THEME = "theme/products";//点击进入项目的详细数据
    public static final String HOME_SELECT_CONTENT = "editors_choice/products";//精选---》精选美物
    /**
     * 登录
     */
    public static final String LOGIN = "/hhg/user/login";
    /**
     * 首页
     */
    public static final String HOME = "/hhg/home";
    /**
     * 注册
     */
    public static final String PASSSMS = "/hhg/user/passSms";
    /**
     * 找回密码
     */
    public static final String FINDPWD = "/hhg/user/findPwd";
    /**
     * 修改密码
     */
    public static final String PASSWORDUPDATE = "/hhg/user/passwordUpdate";
    /**
     * 退出
     */
    public static final String LOGOUT = "/hhg/user/logout";

    /**
     * 修改客户端密码
     */
    public static final String UPDATEPASS = "/hhg/user/updatepass";

    /**
     * 阿里百川账号信息
     */
    public static final String CLOUDINFO = "/hhg/user/cloudInfo";

    /**
     * 在售商品接口
     */
    public static final String GOOD_SAILED_ONSAIL = "/hhg/goods/list";

    /**
     * 商品详情
     */
    public static final String ONSAIL_DETAIL = "/hhg/goods/view";

    /**
     * 商品交货清单
     */
    public static final String GOOD_WAIT_LIST = "/hhg/goods/waitreceipt";

    /**
     * 商品管理调入调出商品
     */
    public static final String GOODSITEMLIST = "/hhg/goods/itemlist";

    /**
     * 商品详情
     */
    public static final String ONSAIL_GOODINFO = "/hhg/goods/goodsinfo";
    /**
     * 流水明细
     */
    public static final String FINANCIAL = "/hhg/billing";
    /**
     * 流水明细
     */
    public static final String BILLING = "/hhg/order/billing";

    /**
     * 物流信息
     */
    public static final String LOGISTICS = "/hhg/order/logistics";

    /**
     * 收货信息
     */
    public static final String RECEIPT = "/hhg/order/receipt";

    /**
     * 在售商品扫描商品
     */
    public static final String SCANGOODS = "/hhg/goods/scangoods";

    /**
     * 退货
     */
    public static final String RETURN_GOOD = "/hhg/goods/returngoods";

    /**
     * 取消预约
     */
    public static final String CANCLE_CALL_OUT = "/hhg/exchange/cancelExchange";

    /**
     * 删除退货列表记录
     */
    public static final String OPERATION_RETURN_GOOD = "/hhg/exchange/returnGoods";

    /**
     * 退货获取原因路径
     */
    public static final String RETURN_GOOD_GET_REASON = "/hhg/exchange/returnreason";
    /**
     * 退货列表接口
     */
    public static final String RETURN_GOOD_LIST = "/hhg/goods/returnList";

    /**
     * 编辑零售价格
     */
    public static final String EDIT_RETAIL_PRICE = "/hhg/goods/editretailprice";

    /**
     * 统计
     */
    public static final String SALL_STATISTICS = "/hhg/billing/statistics";


    /**
     * app自动更新
     */
    public static final String CHECK_UPDATE_SETTING = "/hhg/hotfix/AutoUpdate";


    //****************************** 商品调出 ******************************

    /**
     * 点击商品调出跳转到选择门店
     */
    public static final String CALL_OUT_SELECT_SHOP = "/hhg/exchange/selectfranchise";

    /**
     * 调出申请
     */
    public static final String SELECT_SHOP_APPLY_CALL_OUT = "/hhg/exchange/recalloption";

    /**
     * 获取调出任务详情
     */
    public static final String CALL_OUT_MSG = "/hhg/exchange/exchangeInfo";

    /**
     * 调出挽回
     */
    public static final String CALL_OUT_BY_RECODE = "/hhg/exchange/recalllog";


    //************************* 调出挽回 ********************************
    /**
     * 查看调出挽回
     */
    public static final String CALLOUT_BY_ORDER = "/hhg/exchange/recall";


    //***************************** 阿里云 ****************************

    public static final String A_LI_YUN_TOKEN_GET = "/app/AliyunOss/Accredit";//获取阿里云存储token


    // ******************************确定上架*************************
    public static final String ENSURE_PUTIN = "/hhg/exchange/putonsale";

    // ******************************调入详情*************************
    public static final String CALLINLOG = "/hhg/exchange/callinlog";

    // ******************************同意调入*************************
    public static final String AGREE_CALLIN = "/hhg/exchange/agreeexchange";
    // ******************************调入*************************
    public static final String CALL_IN_ORDER = "/hhg/exchange/callin";


   // *****************调入订单*****************************************
   public static final String EXCHANGEINFO = "/hhg/exchange/exchangeInfo";


    // ******************************同意发货*************************
    public static final String AGREE_SHIP = "/hhg/exchange/shipping";

    // ******************************调入列表*************************
    public static final String EXCHANGEDEAIL = "/hhg/exchange/exchangeDetail";
    //GOOD_MAG_CALLINOUT 调入调出列表接口
    public static final String GOOD_MAG_CALLINOUT = "/hhg/goods/exchagegoods";

    /**
     * 扫码获取账单信息的接口
     */
    public static final String BILLINGG = "/hhg/order/billing";

    //校验改价码
    public static final String VERIFY_PRICE_PASS = "/hhg/goods/verifypricepass";

}
