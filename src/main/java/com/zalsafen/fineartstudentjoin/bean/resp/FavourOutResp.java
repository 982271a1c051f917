package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

import java.util.List;

/**
 * One page of comments or thumbs.
 */
public class FavourOutResp extends BaseBean {
    private List<FavourResp> list;

    public List<FavourResp> getList() {
        return list;
    }
}
