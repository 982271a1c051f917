/*
 * Bean holding one recommendation string, exposed read-only through its getter.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

public class AppRecommendResp extends BaseBean {
    private String recommend;

    public String getRecommend() {
        return recommend;
    }
}
