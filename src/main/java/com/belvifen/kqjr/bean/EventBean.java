/*
 * Carries one product id string that is set only in the constructor.
 */
package com.belvifen.kqjr.bean;

public class EventBean {

    private String product_id;

    public EventBean(String product_id) {

        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}
