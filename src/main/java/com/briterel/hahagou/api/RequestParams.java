/*
 * Builds the form parameter maps for each server call. Every public method passes its arguments as
 * alternating key/value strings to the private params helper, which returns a new HashMap on each
 * call. No state is kept, so the methods can be called in any order. The key strings are the only
 * contract with the server, and several calls share one shape (token alone, or token plus page).
 * Argument values go into the map unchanged, including null.
 */
package com.briterel.hahagou.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求参数
 */
public class RequestParams {

    /**
     * Reads keyValues in pairs: each even index is a key and the next odd index is its value. For
     * ("token", "t1", "page", "2") the loop runs at i = 0 and i = 2 and yields {token=t1, page=2}.
     * An odd-length array throws ArrayIndexOutOfBoundsException at keyValues[i + 1]. A repeated
     * key keeps the later value, and no arguments give an empty map. HashMap does not keep
     * insertion order, so the order of the keys is unspecified.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * 登录
     */
    public static Map<String, String> login(String mobile_phone, String password, String imei, String device_type, String system_version, String app_version) {
        // Six pairs go into one map. An argument left null still gets its key, mapped to null.
        return params("mobile_phone", mobile_phone, "password", password, "imei", imei, "device_type", device_type,
                "system_version", system_version, "app_version", app_version);
    }

    /**
     * 首页/退出
     */
    public static Map<String, String> home(String token) {
        // Token-only map. financialContent and getReturnGoodReason build the same shape.
        return params("token", token);
    }

    /**
     * 阿里百川账号/财务结算
     */
    public static Map<String, String> financialContent(String token) {
        return params("token", token);
    }

    /**
     * 找回密码/发送验证码
     */
    public static Map<String, String> getFindPwd(String mobile_phone) {
        return params("mobile_phone", mobile_phone);
    }

    /**
     * 修改密码
     */
    public static Map<String, String> getPwdUpdate(String mobile_phone, String token, String password, String code) {
        // Sends the code and the token together with the phone number. The token and mobile_phone
        // keys match the fields that FindPwdEntity exposes.
        return params("mobile_phone", mobile_phone, "token", token, "password", password, "code", code);
    }

    /**
     * 检查更新
     */
    public static Map<String, String> checkUpdate(String ver_number, String packet_number) {
        return params("ver_number", ver_number, "packet_number", packet_number);
    }

    /**
     * 待收货
     */
    public static Map<String, String> goodManageWait(String token, String page) {
        return params("token", token, "page", page);
    }

    /**
     * 物流/确认收货
     */
    public static Map<String, String> lookShip(String token, String pick_order_id) {
        return params("token", token, "pick_order_id", pick_order_id);
    }

    /**
     * 在售/已售
     */
    public static Map<String, String> goodManageList(String token, String type, String page) {
        // The type value chooses between lists that share this one request shape. page is passed
        // as text.
        return params("token", token, "type", type, "page", page);
    }

    /**
     * 商品详情
     */
    public static Map<String, String> onSailDetail(String token, String franchise_goods_id) {
        return params("token", token, "franchise_goods_id", franchise_goods_id);
    }

    /**
     * 校验进价密码
     */
    public static Map<String, String> verifyPricePass(String token, String franchise_goods_id, String price_pass) {
        return params("token", token, "franchise_goods_id", franchise_goods_id, "price_pass", price_pass);
    }

    /**
     * 编辑零售价
     */
    public static Map<String, String> editRetailPrice(String token, String franchise_goods_id, String retail_price) {
        return params("token", token, "franchise_goods_id", franchise_goods_id, "retail_price", retail_price);
    }

    /**
     * 退货列表
     */
    public static Map<String, String> returnGood(String token, String page) {
        return params("token", token, "page", page);
    }

    /**
     * 扫码商品信息
     */
    public static Map<String, String> getScanInfo(String token, String code) {
        return params("token", token, "code", code);
    }

    /**
     * 退货原因
     */
    public static Map<String, String> getReturnGoodReason(String token) {
        return params("token", token);
    }

    /**
     * 退货
     */
    public static Map<String, String> operationReturnGood(String token, String return_info) {
        return params("token", token, "return_info", return_info);
    }

    /**
     * 选择调出门店
     */
    public static Map<String, String> selectShop(String token, String page, String goods_id) {
        // goods_id here and franchise_goods_id in applyCallOut are separate keys.
        // ExchangeGoodCallOutEntity rows carry both.
        return params("token", token, "page", page, "goods_id", goods_id);
    }

    /**
     * 申请调出
     */
    public static Map<String, String> applyCallOut(String token, String franchise_goods_id, String franchise_id) {
        return params("token", token, "franchise_goods_id", franchise_goods_id, "franchise_id", franchise_id);
    }

    /**
     * 快捷销售商品列表
     */
    public static Map<String, String> getItemList(String token, String page, String pagesize, String keyword) {
        return params("token", token, "page", page, "pagesize", pagesize, "keyword", keyword);
    }

    /**
     * 收银
     */
    public static Map<String, String> getBilling(String token, String item_arr, String total_money) {
        // item_arr is a single string holding every cart line, so the line list must be serialised
        // before this call. total_money is sent separately as text.
        return params("token", token, "item_arr", item_arr, "total_money", total_money);
    }

    /**
     * 系统消息
     */
    public static Map<String, String> getMessage(String token, String page, String pagesize) {
        return params("token", token, "page", page, "pagesize", pagesize);
    }

    /**
     * 调入/调出列表与记录
     */
    public static Map<String, String> exchangeList(String token, String page) {
        return params("token", token, "page", page);
    }

    /**
     * 调换货操作（同意调入、确定上架、同意发货、取消调出）
     */
    public static Map<String, String> exchange(String token, String exchange_id) {
        // One request shape serves every exchange action listed above. The map carries no action
        // field, only the token and exchange_id.
        return params("token", token, "exchange_id", exchange_id);
    }

    /**
     * 商品管理调入调出商品
     */
    public static Map<String, String> exchangeGoods(String token, String page, String type) {
        return params("token", token, "page", page, "type", type);
    }

    /**
     * 财务统计
     */
    public static Map<String, String> statistics(String token, String type) {
        return params("token", token, "type", type);
    }
}
