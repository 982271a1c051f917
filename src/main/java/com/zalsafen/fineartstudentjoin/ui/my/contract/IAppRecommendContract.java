/*
 * Pairs the app recommendation view with its presenter: the view calls getData and gets the
 * recommendation text back through getDataCallback.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

public interface IAppRecommendContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void getDataCallback(String str);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getData();
    }
}
