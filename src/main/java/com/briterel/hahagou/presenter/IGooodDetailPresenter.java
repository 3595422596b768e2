/*
 * Contract for loading one goods item's details by token and franchise_goods_id.
 */
package com.briterel.hahagou.presenter;

public interface IGooodDetailPresenter {
    void getContent(String token, String franchise_goods_id);
}
