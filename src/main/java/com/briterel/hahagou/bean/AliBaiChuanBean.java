/*
 * Reply holding the chat account: an int status and a body with a user id, a customer-service user
 * and a password, all exposed through getters only.
 */
package com.briterel.hahagou.bean;

/**
 * 阿里百川云旺账号
 */
public class AliBaiChuanBean {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Each String stays null when its key is missing from the reply, so check before use.
     */
    public static class BodyBean {
        private String user_id;
        private String customer_user;
        private String password;

        public String getUser_id() {
            return user_id;
        }

        public String getCustomer_user() {
            return customer_user;
        }

        public String getPassword() {
            return password;
        }
    }
}
