/*
 * Fetches a course's detail and its catalog with two independent POST requests that share the same
 * lesson_id and is_experience parameters, then forwards each result to the attached view. Only the
 * detail request shows and hides the loading dialog. Every callback checks that a view is still
 * attached before touching it, because a response can arrive after the view has gone.
 */
package com.zalsafen.fineartstudentjoin.ui.home.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseDetailResp;
import com.zalsafen.fineartstudentjoin.ui.home.contract.ICourseDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情与目录
 */
public class CourseDetailPresenter extends AbsBasePresenter<ICourseDetailContract.IView> implements ICourseDetailContract.IPresenter {

    /**
     * Builds a fresh map for each request, so the two calls share no mutable state; null arguments
     * go in as they are.
     */
    private Map<String, Object> lessonParams(String lessonId, String isExperience) {
        Map<String, Object> map = new HashMap<>();
        map.put("lesson_id", lessonId);
        map.put("is_experience", isExperience);
        return map;
    }

    @Override
    public void getCourseDetail(String lessonId, String isExperience) {
        // The dialog is shown before the request starts, so it covers the whole wait.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("course/course-detail", lessonParams(lessonId, isExperience), new HttpCallback<CourseDetailResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                // The toast text is the Throwable's message; this path and onSuccess are the two
                // places that hide the dialog.
                getView().showToast(e.getMessage(), true);
                getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(CourseDetailResp resp) {
                if (getView() != null) {
                    // The result is delivered before the dialog is hidden.
                    getView().getCourseDetailCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getCatalogList(String lessonId, String isExperience) {
        // No loading dialog here; a failure only shows a toast, and a success hands over the list
        // as received.
        HttpLoader.getInstance().post("course/catalog-list", lessonParams(lessonId, isExperience), new HttpCallback<List<CatalogResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<CatalogResp> resp) {
                if (getView() != null) {
                    getView().getCatalogListCallback(resp);
                }
            }
        });
    }
}
