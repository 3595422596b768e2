/*
 * Contract for one on-sale item: load, price-password check and retail-price edit, each by
 * franchise_goods_id.
 */
package com.briterel.hahagou.presenter;

public interface IOnSailDetailPresenter {
    void getContent(String token, String franchise_goods_id);

    void verifyPricePass(String token, String franchise_goods_id, String price_pass);

    void editRetailPrice(String token, String franchise_goods_id, String retail_price);
}
