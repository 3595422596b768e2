/*
 * Adds one raw content-result callback to the progress and error callbacks.
 */
package com.briterel.hahagou.ui.iview;

public interface IFasterSell extends IBaseView{
    void getContent(String result);
}
