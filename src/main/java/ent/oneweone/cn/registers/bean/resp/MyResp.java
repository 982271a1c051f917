/*
 * Holds the user's profile as the server sends it: text fields as strings plus a list of class
 * names, all read through getters with no setters. Being Serializable, it can travel in extras or
 * be stored, and the account tests read it back after a save to check nickname and head_img.
 */
package ent.oneweone.cn.registers.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile, saved as the user info.
 */
public class MyResp implements Serializable {
    private String phone;
    private String head_img;
    private String nickname;
    private String age;
    private String comment_count;
    private String thumb_count;
    private List<String> classes;

    public String getPhone() {
        return phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getThumb_count() {
        return thumb_count;
    }

    public List<String> getClasses() {
        return classes;
    }
}
