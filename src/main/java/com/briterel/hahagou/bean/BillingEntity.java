/*
 * Setter-only write model for one cashier line. Nothing here reads it back; its fields matter only
 * once serialised.
 */
package com.briterel.hahagou.bean;

/**
 * 收银下单的一行商品 (toJson 后作 item_arr)
 */
public class BillingEntity {
    private String franchise_item_id;
    /**
     * The quantity is an int while the price stays a String, so the price is sent in whatever text
     * form the caller sets.
     */
    private int goods_amount;
    private String price;

    public void setFranchise_item_id(String franchise_item_id) {
        this.franchise_item_id = franchise_item_id;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
