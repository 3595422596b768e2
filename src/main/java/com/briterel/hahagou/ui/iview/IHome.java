package com.briterel.hahagou.ui.iview;

/**
 * Raw string results for home content and for the version check.
 */
public interface IHome extends IBaseView {
    void getContent(String result);

    void checkVersionReSult(String result);
}
