/*
 * One comment or thumb row, with the poster's nickname, the text and a creation time kept as an
 * unparsed string.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * A comment or thumb row.
 */
public class FavourResp extends BaseBean {
    private String nickname;
    private String content;
    private String create_at;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
