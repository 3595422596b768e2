package com.briterel.hahagou.presenter;

import java.util.Map;

/**
 * Contract for home content from a caller-given URL and for a version check.
 */
public interface IHomePresenter {
    void getContent(String url, Map<String, String> params);

    void checkVersion(String verNumber, String packetNumber);
}
