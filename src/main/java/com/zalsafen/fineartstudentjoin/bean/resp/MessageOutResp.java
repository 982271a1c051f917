/*
 * One page of messages; MessageActivity lists the nested MessageBean rows through MessageAdapter.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageOutResp extends BaseBean {
    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    /**
     * A message row with title, body and an unparsed creation time; it is static, so a row can be
     * built without an outer page instance.
     */
    public static class MessageBean extends BaseBean {
        private String title;
        private String content;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
