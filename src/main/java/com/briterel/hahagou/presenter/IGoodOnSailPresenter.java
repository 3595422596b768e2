/*
 * Contract for loading a page of on-sale goods by token, type and page.
 */
package com.briterel.hahagou.presenter;

public interface IGoodOnSailPresenter {
    void getContent(String token, String type, String page);
}
