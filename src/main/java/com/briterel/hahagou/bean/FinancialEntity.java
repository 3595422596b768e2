/*
 * Settlement reply built from nested objects. The body holds billing_info, which holds two dates,
 * two money amounts as text, a receiving bank account object and an object explaining the
 * settlement type and time. There are only getters, and each level is null when its key is
 * missing. Reading bank_name therefore means checking body, billing_info and hhg_bank_info in
 * turn.
 */
package com.briterel.hahagou.bean;

/**
 * 财务结算
 */
public class FinancialEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private BillingInfoEntity billing_info;

        public BillingInfoEntity getBilling_info() {
            return billing_info;
        }

        public static class BillingInfoEntity {
            /**
             * Both dates kept as the reply's text; nothing here parses them.
             */
            private String to_date;
            private String next_date;
            /**
             * Amounts stay Strings, so formatting or summing needs parsing. payables_money and
             * manage_money are independent fields.
             */
            private String payables_money;
            private String manage_money;
            private HhgBankInfoEntity hhg_bank_info;
            private QuestionMarkEntity question_mark;

            public String getTo_date() {
                return to_date;
            }

            public String getNext_date() {
                return next_date;
            }

            public String getPayables_money() {
                return payables_money;
            }

            public String getManage_money() {
                return manage_money;
            }

            public HhgBankInfoEntity getHhg_bank_info() {
                return hhg_bank_info;
            }

            public QuestionMarkEntity getQuestion_mark() {
                return question_mark;
            }
        }

        /**
         * 收款银行账户
         */
        public static class HhgBankInfoEntity {
            private String bank_name;
            private String bank_num;
            private String name;
            private String mobile;

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_num() {
                return bank_num;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * 结算方式说明
         */
        public static class QuestionMarkEntity {
            private String billing_type;
            private String billing_time;

            public String getBilling_type() {
                return billing_type;
            }

            public String getBilling_time() {
                return billing_time;
            }
        }
    }
}
