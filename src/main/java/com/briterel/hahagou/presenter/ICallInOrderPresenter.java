/*
 * Contract for the call-in screen: two paged loads and two actions that each take an exchange_id.
 */
package com.briterel.hahagou.presenter;

public interface ICallInOrderPresenter {
    void getContent(String token, String page);

    void getCallinRecord(String token, String page);

    void agreeCallin(String token, String exchange_id);

    void ensureGetGood(String token, String exchange_id);
}
