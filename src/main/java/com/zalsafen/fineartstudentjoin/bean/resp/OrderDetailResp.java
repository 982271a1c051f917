/*
 * One order's detail, with every field kept as a string. Callers parse the price and the times
 * themselves and map platform_status and type to labels.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

public class OrderDetailResp extends BaseBean {
    private String cover_url;
    private String sys_order_num;
    private String lesson_name;
    private String school_name;
    /**
     * The price is text, so no rounding happens here; formatting it for display is the caller's
     * job.
     */
    private String price;
    private String create_at;
    private String platform_status;
    private String last_time;
    private String type;

    public String getCover_url() {
        return cover_url;
    }

    public String getSys_order_num() {
        return sys_order_num;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getPrice() {
        return price;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getPlatform_status() {
        return platform_status;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getType() {
        return type;
    }
}
