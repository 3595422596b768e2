/*
 * Contract for returns: load a scanned code, fetch reasons and submit return_info.
 */
package com.briterel.hahagou.presenter;

public interface IReturnGoodPresenter {
    void getContent(String token, String code);

    void getReason(String token);

    void returnGood(String token, String return_info);
}
