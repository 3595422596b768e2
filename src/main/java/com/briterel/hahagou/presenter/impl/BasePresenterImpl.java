package com.briterel.hahagou.presenter.impl;

/**
 * 所有Presenter的基类
 */
public class BasePresenterImpl {
}
