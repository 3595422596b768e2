package com.briterel.hahagou.ui.iview;

/**
 * Raw string results for the content list and for applying to call out.
 */
public interface ISelectCalloutShop extends IBaseView{
    void getContent(String result);
    void applyCallOut(String result);
}
