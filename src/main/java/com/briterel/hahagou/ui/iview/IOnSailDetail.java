package com.briterel.hahagou.ui.iview;

/**
 * Raw string results for content, editing the retail price and price verification.
 */
public interface IOnSailDetail extends IBaseView{
    void getContent(String result);
    void editRetailPrice(String result);
    void verifyPricePass(String result);
}
