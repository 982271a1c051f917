/*
 * Runs the settings and profile screens against the test API server and checks what reaches the
 * screen, the local store and storage. Each test signs in with the server's seed token. The
 * profile tests share openPersonalInfo, which waits for the seeded profile, and save, which clears
 * the stored user info before tapping save, so the value read back must come from the save's
 * answer. Answers arrive asynchronously, so the assertions wait for toasts or view text.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.common.OssPath;
import com.zalsafen.fineartstudentjoin.ui.main.MainActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.AppRecommendActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.PersonalInfoActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.SetActivity;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import lib.comm.oss.OssStorage;

public class AccountTest extends AppTestBase {

    @Test
    public void updateCheckSaysANewerVersionExists() {
        signIn();
        SetActivity activity = start(SetActivity.class);
        activity.findViewById(R.id.tv_check_update).performClick();
        // This passes only if the server's version code is above the installed one.
        waitForToast("发现新版本");
        activity.findViewById(R.id.tv_app_recommend).performClick();
        assertEquals(AppRecommendActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTokenAndUserInfoAndResetsTheMyTab() {
        signIn();
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // Waiting for both the name and the stored user info makes sure the My tab has filled
        // before logout. An empty name afterwards then shows a reset, not a tab that never loaded.
        waitFor(() -> text(root, R.id.tv_name).equals("小画家") && LocalSaveServHelper.getUserInfos(context) != null);
        SetActivity activity = start(SetActivity.class);
        activity.findViewById(R.id.tv_logout).performClick();
        // finish() runs only in logoutCallback, after the server's success, so this waits for the
        // whole logout path.
        waitFor(activity::isFinishing);
        assertEquals("", LocalSaveServ.getToken(context));
        assertNull(LocalSaveServHelper.getUserInfos(context));
        assertEquals("", text(root, R.id.tv_name));
    }

    @Test
    public void appRecommendShowsTheServersText() {
        signIn();
        AppRecommendActivity activity = start(AppRecommendActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_recommend).equals("绘未来：每天一节美术课，陪孩子画出想象。"));
    }

    private PersonalInfoActivity openPersonalInfo() {
        signIn();
        PersonalInfoActivity activity = start(PersonalInfoActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.et_nickname).equals("小画家"));
        assertEquals("2017-03-15", text(root, R.id.et_birthday));
        return activity;
    }

    private MyResp save(PersonalInfoActivity activity) {
        LocalSaveServHelper.clearUserInfos(context);
        activity.findViewById(R.id.tv_save).performClick();
        waitForToast("保存成功");
        return LocalSaveServHelper.getUserInfos(context);
    }

    @Test
    public void personalInfoSavesChangesAndTheUploadedAvatar() throws Exception {
        PersonalInfoActivity activity = openPersonalInfo();
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("大画家");
        // The avatar tap starts an image picker for a result, and that result is fed back by hand
        // below.
        activity.findViewById(R.id.civ_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File image = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(image.toPath(), bytes);
        // The file uri takes the same content-resolver read as a picked uri; the four bytes must
        // come back unchanged from storage under the saved head_img.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        MyResp saved = save(activity);
        assertEquals("大画家", saved.getNickname());
        assertTrue(saved.getHead_img().startsWith(OssPath.OSS_PATH));
        assertArrayEquals(bytes, OssStorage.get(saved.getHead_img()));
    }

    @Test
    public void cancelledPickUploadsNothing() {
        PersonalInfoActivity activity = openPersonalInfo();
        activity.findViewById(R.id.civ_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick carries no data, so no upload happens and the seeded avatar URL must
        // survive the save.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("http://storage.example/album/head.png", save(activity).getHead_img());
    }
}
