/*
 * Contract for the call-out screen: two paged loads and two actions on one exchange_id.
 */
package com.briterel.hahagou.presenter;

public interface IGoodCallOutPresenter {
    void getContentByOrder(String token, String page);

    void getContentByRecode(String token, String page);

    void agreeShip(String token, String exchange_id);

    void cancleCallOut(String token, String exchange_id);
}
