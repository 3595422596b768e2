/*
 * Progress and error callbacks shared by the view interfaces that extend this one.
 */
package com.briterel.hahagou.ui.iview;

public interface IBaseView {
    void showProgressDialog();
    void hidProgressDialog();
    void showError(String error);
}
