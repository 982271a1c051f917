/*
 * Stand-in for the payment SDK wrapper (billing is not rebuilt): the members the app calls.
 */
package kaiqi.cn.pay;

public class PayParams {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String aliJson;
}
