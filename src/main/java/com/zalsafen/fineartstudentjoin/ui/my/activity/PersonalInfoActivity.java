/*
 * Edits the user's profile. setViewsValue loads it through the presenter, and getDataCallback
 * fills the avatar and the three text fields. Tapping the avatar picks an image for the presenter
 * to upload, and save sends the current avatar URL with the edited texts. avatarUrl is the shared
 * state: it starts as the loaded head image and each finished upload replaces it, so a save made
 * before an upload finishes sends the earlier URL. A successful save stores the returned user info
 * locally and posts a modify event.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.PersonalInfoResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IPersonalInfoContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.PersonalInfoPresenter;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料：头像、昵称、性别、生日
 */
@Presenter(PersonalInfoPresenter.class)
public class PersonalInfoActivity extends BaseActivity<IPersonalInfoContract.IPresenter> implements IPersonalInfoContract.IView {
    /**
     * Request code that onActivityResult matches; any value works if both places use the same one.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    private ImageView civ_avatar;
    private EditText et_nickname;
    private EditText et_sex;
    private EditText et_birthday;
    /**
     * Null until the data loads or an upload succeeds; a save in that window passes null.
     */
    private String avatarUrl;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        civ_avatar = findViewById(R.id.civ_avatar);
        et_nickname = findViewById(R.id.et_nickname);
        et_sex = findViewById(R.id.et_sex);
        et_birthday = findViewById(R.id.et_birthday);
    }

    @Override
    public void initListener() {
        // Both views use the activity as their click listener; the save button is looked up here
        // because no field holds it.
        civ_avatar.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        getPresenter().getData();
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.civ_avatar:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_AVATAR);
                break;
            case R.id.tv_save:
                // The texts are read when save is tapped, without validation; an empty field goes
                // as an empty string.
                getPresenter().updateUserInfo(avatarUrl, et_nickname.getText().toString(),
                        et_sex.getText().toString(), et_birthday.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handling runs first for every result, including ones that are not the avatar
        // pick.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick uploads nothing.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The URI goes to the presenter in string form, together with the context.
            getPresenter().uploadAvatar(data.getData().toString(), mContext);
        }
    }

    @Override
    public void getDataCallback(PersonalInfoResp resp) {
        // Kept so that a save without a new upload sends the existing image again.
        avatarUrl = resp.getHead_img();
        ImageLoader.loadImage(civ_avatar, avatarUrl);
        et_nickname.setText(resp.getNickname());
        et_sex.setText(resp.getSex());
        et_birthday.setText(resp.getBirthday());
    }

    @Override
    public void uploadAvatarCallback(String url) {
        // Replaces the loaded URL, so the next save sends the uploaded image.
        avatarUrl = url;
        ImageLoader.loadImage(civ_avatar, url);
    }

    @Override
    public void updateUserInfoCallback(MyResp resp) {
        // The returned info is saved locally before the event is posted on the default EventBus,
        // where any subscriber to KEY_CMD_MODIFY_SET_INFO_SUCCESS receives it.
        LocalSaveServHelper.saveUserInfos(mContext, resp);
        EventBus.getDefault().post(new EventBusUtils.Events<Object>(Keys.KEY_CMD_MODIFY_SET_INFO_SUCCESS));
        showToast("保存成功", true);
    }
}
