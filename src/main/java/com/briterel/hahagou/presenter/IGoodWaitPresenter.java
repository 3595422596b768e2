/*
 * Contract for a waiting-goods screen: a paged load, plus shipping info and receipt, the last two
 * keyed by pick_order_id.
 */
package com.briterel.hahagou.presenter;

public interface IGoodWaitPresenter {
    void getContent(String token, String page);

    void getShipInfo(String token, String pick_order_id);

    void receipt(String token, String pick_order_id);
}
