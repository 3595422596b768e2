/*
 * Raw string results for content by record or by order, cancelling, and agreeing shipment.
 */
package com.briterel.hahagou.ui.iview;

public interface IExchangeCallOut extends IBaseView{
    void getContentByRecode(String result);
    void getContentByOrder(String result);
    void cancleCallOutResult(String result);
    void agreeShip(String result);
}
