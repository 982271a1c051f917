package com.zalsafen.fineartstudentjoin.bean.resp;

import com.google.gson.annotations.SerializedName;
import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * Pay parameters of one order: the WeChat fields for type 1, the Alipay order string (params) for
 * type 2.
 */
public class PayResp extends BaseBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String params;
    @SerializedName("package")
    private String packageX;

    public String getPackageX() {
        return packageX;
    }
}
