/*
 * Contract for choosing a store to call goods out to and applying for that call-out.
 */
package com.briterel.hahagou.presenter;

public interface ISelectCallOutShopPresenter {
    void getContent(String token, String page, String goods_id);

    void applyCallout(String token, String franchise_goods_id, String franchise_id);
}
