/*
 * Holds the version-check reply: an int status and a body whose update_mode tells whether a newer
 * version exists.
 */
package com.briterel.hahagou.bean;

/**
 * 版本检测结果
 */
public class HotFixEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        // "2" 有新版本 (Constant.UPDATE)
        private String update_mode;
        // 以下由 CommonUtil.autoUpdate 从原始 json 读取
        private String version;
        private String download_url;
        private String update_info;

        /**
         * A String, so compare it with equals, not ==.
         */
        public String getUpdate_mode() {
            return update_mode;
        }
    }
}
