/*
 * Contract for scan-to-sell loading from a caller-given URL and parameters.
 */
package com.briterel.hahagou.presenter;

import java.util.Map;

public interface IScanSellPresenter {
    void getContent(String url, Map<String, String> params);
}
