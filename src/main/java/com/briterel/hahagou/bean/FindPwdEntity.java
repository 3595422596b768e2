/*
 * Reply to the verification-code request, giving a token and the phone number. Both key names
 * match the ones getPwdUpdate sends.
 */
package com.briterel.hahagou.bean;

/**
 * 发送验证码结果
 */
public class FindPwdEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String token;
        private String mobile_phone;

        public String getToken() {
            return token;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
