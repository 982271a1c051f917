/*
 * Profile fields that PersonalInfoActivity's getDataCallback copies into the avatar view and the
 * nickname, sex and birthday edit texts; all are raw strings.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

public class PersonalInfoResp extends BaseBean {
    private String head_img;
    private String nickname;
    private String sex;
    private String birthday;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
