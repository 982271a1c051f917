/*
 * Settings contract: updateInfo answers through updateInfoCallback with a boolean flag, and logout
 * answers through logoutCallback with no data.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

public interface ISetContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void updateInfoCallback(boolean flag);
        void logoutCallback();
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void updateInfo();
        void logout();
    }
}
