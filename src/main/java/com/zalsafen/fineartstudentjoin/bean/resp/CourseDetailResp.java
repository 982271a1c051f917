/*
 * Course detail payload passed to the view's getCourseDetailCallback: the page links, the cover,
 * the name and the purchase note lines.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

import java.util.List;

public class CourseDetailResp extends BaseBean {
    private String h5_url;
    private String cover_url;
    private String lesson_name;
    private String lesson_info_h5;
    /**
     * Each entry becomes one line when CourseDetailCatalogAdapter renders the note below the
     * catalog.
     */
    private List<String> purchase_note;

    public String getH5_url() {
        return h5_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getLesson_info_h5() {
        return lesson_info_h5;
    }

    public List<String> getPurchase_note() {
        return purchase_note;
    }
}
