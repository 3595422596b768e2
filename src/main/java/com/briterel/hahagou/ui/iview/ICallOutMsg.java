/*
 * One raw content callback, with no progress or error callbacks from IBaseView.
 */
package com.briterel.hahagou.ui.iview;

public interface ICallOutMsg {
    void getContent(String result);
}
