package com.zalsafen.fineartstudentjoin.ui.home.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseTypeResp;

import java.util.List;

/**
 * Course list: the types first, then the pages of the chosen type's courses.
 */
public interface ICourseListContract {

    interface IPresenter extends DataListContract.Presenter {
        void getCourseTypes();

        void setType_id(String type_id);
    }

    interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void getCourseTypesCallback(List<CourseTypeResp> resp);
    }
}
