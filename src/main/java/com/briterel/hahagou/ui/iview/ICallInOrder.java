/*
 * Raw string results for content, call-in records, agreeing to a call-in and confirming goods.
 */
package com.briterel.hahagou.ui.iview;

public interface ICallInOrder extends IBaseView{
    void getContent(String result);
    void getCallinRecord(String result);
    void agreeCallInResult(String result);
    void ensureGetGoodResult(String result);
}
