/*
 * Holds the login reply: an int status, a token kept at the top level rather than inside body, and
 * a body with the franchise id, name and two image values.
 */
package com.briterel.hahagou.bean;

/**
 * 登录成功
 */
public class LoginSuccessEntity {
    private int status;
    private String token;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * Kept as a String, like every body value in these replies.
         */
        private String franchise_id;
        private String franchise_name;
        private String headimg;
        private String facade_img;

        public String getFranchise_id() {
            return franchise_id;
        }

        public String getFranchise_name() {
            return franchise_name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getFacade_img() {
            return facade_img;
        }
    }
}
