/*
 * Contract for loading an exchange list page filtered by a type value.
 */
package com.briterel.hahagou.presenter;

public interface IGoodMagExchangePresenter {
    void getContent(String token, String page, String type);
}
