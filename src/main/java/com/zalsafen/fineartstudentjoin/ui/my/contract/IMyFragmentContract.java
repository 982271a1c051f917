/*
 * Defines the profile page's two separate requests. getMyInfo answers through getMyInfoCallback
 * with a MyResp, and getMyWorks answers through getMyWorksCallback with a list of student works.
 * Neither call needs the other to run first.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.fineartstudentjoin.bean.resp.StudentWorkResp;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import java.util.List;

public interface IMyFragmentContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void getMyInfoCallback(MyResp resp);

        void getMyWorksCallback(List<StudentWorkResp> resps);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getMyInfo();

        void getMyWorks();
    }
}
