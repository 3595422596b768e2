/*
 * Holds one page of system messages: an int status and a body with the page count and a list of
 * entries, each a time and a title.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 系统消息
 */
public class MessageBean {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * maxpage is a String, so a paging loop must parse it first.
         */
        private String maxpage;
        private List<DatasBean> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String add_time;
            private String info_title;

            public String getAdd_time() {
                return add_time;
            }

            public String getInfo_title() {
                return info_title;
            }
        }
    }
}
