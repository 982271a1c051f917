/*
 * One row of the course list. CourseListPresenter loads pages of these, and CourseFragmentAdapter
 * shows the cover, name and price, then passes the row, its lesson id and its experience flag to
 * the detail screen.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * A course row; handed to the detail screen.
 */
public class CourseResp extends BaseBean {
    private String lesson_id;
    private String lesson_name;
    private String cover_url;
    private String price;
    private int is_experience;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_experience() {
        return is_experience;
    }
}
