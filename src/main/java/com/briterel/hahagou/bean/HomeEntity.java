/*
 * Home screen reply. The body holds sales figures for today, the week and the month, a list of ad
 * images, a list of shortcut entries with name and icon, and three H5 page strings. A single
 * SaleEntity type serves all three periods, so a change to it affects every period.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 首页
 */
public class HomeEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * saleArr keeps the reply's key casing, unlike the snake_case hhg_h5.
         */
        private SaleArrEntity saleArr;
        private List<AdsEntity> ads;
        private List<ShortcutsEntity> shortcuts;
        private HhgH5Entity hhg_h5;

        public SaleArrEntity getSaleArr() {
            return saleArr;
        }

        public List<AdsEntity> getAds() {
            return ads;
        }

        public List<ShortcutsEntity> getShortcuts() {
            return shortcuts;
        }

        public HhgH5Entity getHhg_h5() {
            return hhg_h5;
        }

        /**
         * 今日 / 本周 / 本月销售额
         */
        public static class SaleArrEntity {
            private SaleEntity today;
            private SaleEntity week;
            private SaleEntity month;

            public SaleEntity getToday() {
                return today;
            }

            public SaleEntity getWeek() {
                return week;
            }

            public SaleEntity getMonth() {
                return month;
            }
        }

        public static class SaleEntity {
            /**
             * Amounts are text; parse them before any arithmetic.
             */
            private String sale_money;
            // 比较类型 0 持平 1 上升 2 下降
            private String com_type;
            private String com_money;

            public String getSale_money() {
                return sale_money;
            }

            /**
             * Returns the code as a String; compare with equals("1") and so on.
             */
            public String getCom_type() {
                return com_type;
            }

            public String getCom_money() {
                return com_money;
            }
        }

        public static class AdsEntity {
            private String ad_img;

            public String getAd_img() {
                return ad_img;
            }
        }

        public static class ShortcutsEntity {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class HhgH5Entity {
            /**
             * Three page strings, one each for aboutus, service and help.
             */
            private String aboutus;
            private String service;
            private String help;

            public String getAboutus() {
                return aboutus;
            }

            public String getService() {
                return service;
            }

            public String getHelp() {
                return help;
            }
        }
    }
}
