package com.briterel.hahagou.ui.iview;

/**
 * Adds raw string callbacks for the content result and the detail result.
 */
public interface IFinancial extends IBaseView{
    void getContent(String result);

    void getDeaialResult(String result);
}
