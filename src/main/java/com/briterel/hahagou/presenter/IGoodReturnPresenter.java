/*
 * Contract for loading a page of returns by token and page.
 */
package com.briterel.hahagou.presenter;

public interface IGoodReturnPresenter {
    void getContent(String token, String page);
}
