/*
 * Contract for loading financial content by token and statistics by token and type.
 */
package com.briterel.hahagou.presenter;

public interface IFinancialPresenter {
    void getContent(String token);

    void statistics(String token, String type);
}
