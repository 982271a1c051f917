/*
 * MVP contract for the course detail screen. The presenter fetches the detail and the catalog for
 * a lesson id and experience flag, and it answers through the view's two callbacks, one for each
 * request.
 */
package com.zalsafen.fineartstudentjoin.ui.home.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseDetailResp;

import java.util.List;

public interface ICourseDetailContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void getCourseDetailCallback(CourseDetailResp resp);

        void getCatalogListCallback(List<CatalogResp> resp);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getCourseDetail(String lessonId, String isExperience);

        void getCatalogList(String lessonId, String isExperience);
    }
}
