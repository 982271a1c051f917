/*
 * Loads the course types and pages of courses for the type last passed to setType_id. loadData
 * builds the paging parameters from the page counter inherited from DataListPresenter, and it
 * hands each outcome to loadListsuccess or loadListError, passing isLoadMore through.
 */
package com.zalsafen.fineartstudentjoin.ui.home.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseTypeResp;
import com.zalsafen.fineartstudentjoin.ui.home.contract.ICourseListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */
public class CourseListPresenter extends DataListPresenter<ICourseListContract.IView> implements ICourseListContract.IPresenter {
    /**
     * Null until setType_id is called; loadData sends whatever value is current at call time.
     */
    private String type_id;

    @Override
    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    @Override
    public void getCourseTypes() {
        // Sends no parameters; the type list goes straight to the view.
        HttpLoader.getInstance().post("course/course-type", null, new HttpCallback<List<CourseTypeResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<CourseTypeResp> resp) {
                if (getView() != null) {
                    getView().getCourseTypesCallback(resp);
                }
            }
        });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("type_id", type_id);
        // Fixed page size of 20 rows, sent as a string.
        parameter.put("page_size", "20");
        // page is inherited and only read here; advancing or resetting it is left to the base
        // presenter.
        parameter.put("page", page);
        HttpLoader.getInstance().post("course/course-list", parameter, new HttpCallback<List<CourseResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                // The server's error is replaced by a Throwable with an empty message, so the list
                // view gets no error text from it.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(List<CourseResp> resp) {
                loadListsuccess(isLoadMore, resp);
            }
        });
    }
}
