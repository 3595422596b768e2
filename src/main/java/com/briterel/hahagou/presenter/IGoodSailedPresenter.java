/*
 * Contract for loading a page of sold goods by token, type and page.
 */
package com.briterel.hahagou.presenter;

public interface IGoodSailedPresenter {
    void getContent(String token, String type, String page);
}
