package com.briterel.hahagou.ui.iview;

/**
 * Raw string results for content, the list of reasons, and the return request.
 */
public interface IReturnGood extends IBaseView{
    void getContent(String result);
    void getReasonResult(String result);

    void returnGoodResult(String result);
}
