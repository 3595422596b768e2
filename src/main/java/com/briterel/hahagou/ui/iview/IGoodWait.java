package com.briterel.hahagou.ui.iview;

/**
 * WaitGoodFragment implements these: the page JSON, the shipping-info JSON and the receipt-result
 * JSON.
 */
public interface IGoodWait extends IBaseView{
    void getContent(String result);
    void getShipInfo(String result);
    void receipt(String result);
}
