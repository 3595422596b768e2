/*
 * Paged reply listing stores to pick for an outgoing transfer. Each row has the store's id, name,
 * address, front image and a String status flag. franchise_id is the value applyCallOut takes
 * under the same key.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 申请调出 选择门店
 */
public class CallOutSelectShopEntity {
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
         * Text page count, as in the other list replies.
         */
        private String maxpage;
        private List<DatasEntity> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String franchise_id;
            private String franchise_name;
            private String store_address;
            private String facade_img;
            // "1" 显示标记, "2" 不显示 (与外层 int status 不同)
            private String status;

            public String getFranchise_id() {
                return franchise_id;
            }

            public String getFranchise_name() {
                return franchise_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getFacade_img() {
                return facade_img;
            }

            /**
             * Row-level flag held as a String; compare with equals("1").
             */
            public String getStatus() {
                return status;
            }
        }
    }
}
