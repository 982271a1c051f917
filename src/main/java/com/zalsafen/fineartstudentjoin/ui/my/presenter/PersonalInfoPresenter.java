/*
 * Serves the profile screen's three actions and reports each one back to the view. getData loads
 * the profile from mine/personal-info. uploadAvatar reads the picked image into memory, stores it
 * in OSS storage and hands the returned URL to the view. updateUserInfo posts the edited fields to
 * mine/update-info, including that URL as head_img. Each callback first checks that a view is
 * still attached, and both network calls show a loading dialog that their result paths hide.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import android.content.Context;
import android.net.Uri;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.OssPath;
import com.zalsafen.fineartstudentjoin.bean.resp.PersonalInfoResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IPersonalInfoContract;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import lib.comm.oss.OssStorage;

/**
 * 个人资料
 */
public class PersonalInfoPresenter extends AbsBasePresenter<IPersonalInfoContract.IView> implements IPersonalInfoContract.IPresenter {

    @Override
    public void getData() {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("mine/personal-info", null, new HttpCallback<PersonalInfoResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
                getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(PersonalInfoResp resp) {
                if (getView() != null) {
                    getView().getDataCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Uploads the picked image (a content or file uri) to the avatar folder of the storage.
     */
    @Override
    public void uploadAvatar(String imgUrl, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(imgUrl))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1; a 10,000-byte image takes two reads,
            // 8192 and then 1808 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The key is the avatar folder, a slash, the current time in milliseconds and ".jpg",
            // for example folder + "/" + 12345 + ".jpg". The name ends in .jpg whatever the picked
            // file's type.
            String objectKey = OssPath.OSS_UPLOAD_USER_HEAD_PROTRAIT_FLAG + "/" + System.currentTimeMillis() + ".jpg";
            // The URL that storage returns is the one the view receives and later saves as
            // head_img.
            String url = OssStorage.put(objectKey, bytes.toByteArray());
            if (getView() != null) {
                getView().uploadAvatarCallback(url);
            }
        } catch (IOException | RuntimeException e) {
            if (getView() != null) {
                getView().showToast("头像上传失败", true);
            }
        }
    }

    @Override
    public void updateUserInfo(String avatarUrl, String nickName, String sex, String birthday) {
        // All four fields go into the map on every save, null values included, so the request
        // carries whatever the view passed.
        Map<String, Object> map = new HashMap<>();
        map.put("head_img", avatarUrl);
        map.put("nickname", nickName);
        map.put("sex", sex);
        map.put("birthday", birthday);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The server answers with the updated profile as a MyResp, which goes to the view
        // unchanged.
        HttpLoader.getInstance().post("mine/update-info", map, new HttpCallback<MyResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
                getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(MyResp resp) {
                if (getView() != null) {
                    getView().updateUserInfoCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
