/*
 * Shared constants: reply status codes, a store name, keys for stored and passed values read
 * through SPUtils and similar, the mobile-number pattern, and string flags compared with server
 * data.
 */
package com.briterel.hahagou.util;

public class Constant {

    /**
     * 是否首次打开app
     */
    public static final String FIRST_OPEN = "first_open";

    /**
     * Compared with the status field of parsed server replies, as Utils does with the cloud-info
     * reply; any other value is treated as not successful there.
     */
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FALI = 400;

    public static final String SP_NAME = "mghhg";

    /**
     * Matches exactly eleven digits starting with 1, e.g. 13800000000 passes while 1380000000 (ten
     * digits) or 23800000000 fails.
     */
    public static final String MATCHES_ALL_MOBILE = "^(1)[0-9]{10}$";

    /**
     * Key under which the login token is stored; Utils reads it with an empty-string default
     * before calling the cloud-info endpoint.
     */
    public static final String LOGIN_SUCCESS_TOKEN = "login_success_token";

    public static final String PHONE_NUMBER = "phone_number";
    public static final String PASSWORD = "password";

    public static final String DEVICE_TYPE = "Android";

    /**
     * HOTFIX and UPDATE share their values with ON_SAIL/SAILED and CALLOUT/CALLIN, so each string
     * flag is only meaningful where it is compared.
     */
    public static final String HOTFIX = "1";

    public static final String UPDATE = "2";

    /**
     * 在售标志
     */
    public static final String ON_SAIL = "1";

    /**
     * 待售标志
     */
    public static final String SAILED = "2";

    /**
     * 在售对象
     */
    public static final String ONSAIL_OBJ = "onsail_obj";

    /**
     * 调出标志
     */
    public static final String CALLOUT = "1";

    /**
     * 调入标志
     */
    public static final String CALLIN = "2";

    /**
     * 登录状态
     */
    public static final String IS_LOGIN = "is_login";

    /**
     * 常见帮助
     */
    public static final String HELP_URL = "help_url";

    /**
     * 服务协议
     */
    public static final String SERVICE_URL = "service_url";

    /**
     * 关于哈哈购
     */
    public static final String ABOUT_URL = "about_url";

    public static final String FACADE_IMG = "facade_img";

    /**
     * 头像
     */
    public static final String HEADIMG = "headimg";

    /**
     * 财务总金额
     */
    public static final String FINANCIAL_TOTAL_MONEY = "financial_total_money";


    /**
     * 管理员身份
     */
    public static final String FINANCIAL_TYPE = "financial_type";

    /**
     * 选择门店的id
     */
    public static final String SELECT_SHOP_ID = "select_shop_id";
    /**
     * 选择门店的商品id
     */
    public static final String SELECT_SHOP_FRANCHISE_GOOD_ID = "select_shop_franchise_good_id";
    /**
     * 选择的退货商品
     */
    public static final String SELECT_RETURN_GOOD = "select_return_good";

    public static final String FRANCHISE_GOODS_ID = "franchise_goods_id";
    public static final String FRANCHISE_NAME = "franchise_name";
    public static final String SCAN_RETURN_GOODID = "scan_return_goodid";
}
