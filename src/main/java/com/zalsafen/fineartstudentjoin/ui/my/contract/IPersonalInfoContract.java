/*
 * Defines the personal-info screen's three round trips. The presenter loads the profile, uploads
 * an avatar image and returns its URL, and saves the edited fields, each answered by its own view
 * callback.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import android.content.Context;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.fineartstudentjoin.bean.resp.PersonalInfoResp;

import ent.oneweone.cn.registers.bean.resp.MyResp;

public interface IPersonalInfoContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void getDataCallback(PersonalInfoResp resp);

        void uploadAvatarCallback(String url);

        void updateUserInfoCallback(MyResp resp);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getData();

        void uploadAvatar(String imgUrl, Context context);

        /**
         * All four fields go up as strings, and the saved profile returns as a MyResp through
         * updateUserInfoCallback.
         */
        void updateUserInfo(String avatarUrl, String nickName, String sex, String birthday);
    }
}
