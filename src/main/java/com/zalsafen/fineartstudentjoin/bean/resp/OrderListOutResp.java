/*
 * One page of order rows; the list stays null unless it is filled in, so check before iterating.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListOutResp extends BaseBean {
    private List<OrderListResp> list;

    public List<OrderListResp> getList() {
        return list;
    }
}
