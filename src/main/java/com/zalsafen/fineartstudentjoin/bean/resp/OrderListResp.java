/*
 * A summary row of the order list. The price and platform_status stay raw strings, so formatting
 * and status labels are left to the caller.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * An order row.
 */
public class OrderListResp extends BaseBean {
    private String order_id;
    private String lesson_name;
    private String price;
    private String platform_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPlatform_status() {
        return platform_status;
    }
}
