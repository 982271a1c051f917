/*
 * One course type; getCourseTypes in CourseListPresenter hands a list of these to the view's
 * getCourseTypesCallback.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * A course type tab.
 */
public class CourseTypeResp extends BaseBean {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
