/*
 * Exercises the shared library layer against the test server that AppTestBase provides. It covers
 * the local store for the token, user info, strings, serialized objects, bitmaps and drawables. It
 * also covers the generic request model and HttpLoader, including their error paths, and the
 * version and density helpers of ResLibConfig. Answer collects every callback result into a list,
 * so a test can wait until that list is non-empty and then read either the data or the code and
 * message.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.base.ui.presenter.CommModelImpl;
import com.common.http.bean.BaseReq;
import com.common.http.bean.CommonResp;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ss.com.reslib.ResLibConfig;

public class LibraryTest extends AppTestBase {

    /**
     * Request body for one order. getPath supplies the endpoint, and the test sets order_id to
     * 1002 before posting.
     */
    public static class OrderInfoReq extends BaseReq {
        String order_id;

        @Override
        public String getPath() {
            return "order/order-info";
        }
    }

    /**
     * Only sys_order_num is declared, and the test reads it after the model has parsed the
     * server's answer.
     */
    public static class OrderInfoResp extends CommonResp {
        String sys_order_num;
    }

    /**
     * What one request answered: its data, or its error code and message.
     */
    private static class Answer<T> extends HttpCallback<T> {
        /**
         * On error two entries go in, the code first and then the message, so tests read get(0)
         * and get(1). On success exactly one entry goes in: the parsed object.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onError(int code, Throwable e) {
            got.add(code);
            got.add(e.getMessage());
        }

        @Override
        public void onSuccess(T t) {
            got.add(t);
        }
    }

    @Test
    public void tokenAndUserInfoFollowTheSignIn() {
        assertFalse(LocalSaveServHelper.isLogin(context));
        LocalSaveServHelper.saveUserInfos(context, "info");
        // User info saved while no token is stored still reads back as null, so reading user info
        // depends on a token being present. After saveToken the same value appears, and delToken
        // hides it again.
        assertNull(LocalSaveServHelper.getUserInfos(context));
        LocalSaveServ.saveToken(context, "t");
        assertTrue(LocalSaveServHelper.isLogin(context));
        assertEquals("info", LocalSaveServHelper.getUserInfos(context));
        LocalSaveServ.delToken(context);
        assertNull(LocalSaveServHelper.getUserInfos(context));
    }

    @Test
    public void valuesRoundTripAndCleanAllKeepsTheToken() {
        LocalSaveServ.saveToken(context, "t");
        LocalSaveServ.saveCurrentWeek(context, "3");
        LocalSaveServ.saveString(context, "k", "v");
        assertEquals("3", LocalSaveServ.getCurrentWeek(context));
        assertEquals("v", LocalSaveServ.getString(context, "k"));
        ArrayList<String> list = new ArrayList<>();
        list.add("a");
        LocalSaveServ.putObject(context, "obj", list);
        assertEquals(list, LocalSaveServ.getObject(context, "obj", null));
        assertTrue(LocalSaveServ.isObjectEqual(context, "obj", list));
        // Overwriting the key with a plain string that getObject cannot turn back into an object
        // makes it return the supplied default, the very same instance.
        LocalSaveServ.saveString(context, "obj", "AAAA");
        assertSame(list, LocalSaveServ.getObject(context, "obj", list));

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        assertTrue(LocalSaveServ.putBitmap(context, "bmp", bitmap));
        assertEquals(Color.RED, LocalSaveServ.getBitmap(context, "bmp", null).getPixel(1, 1));
        Bitmap fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Putting null is refused with false, and the next read falls back to the default, so the
        // earlier red bitmap no longer comes back.
        assertFalse(LocalSaveServ.putBitmap(context, "bmp", null));
        assertSame(fallback, LocalSaveServ.getBitmap(context, "bmp", fallback));

        LocalSaveServ.putDrawable(context, "dr", new BitmapDrawable(context.getResources(), bitmap));
        // The drawable wraps the 2 by 2 bitmap, so its intrinsic width reads back as 2.
        assertEquals(2, LocalSaveServ.getDrawable(context, "dr", null).getIntrinsicWidth());

        LocalSaveServ.putBitmap(context, "bmp", bitmap);
        // cleanAll drops the stored bitmap, but the token written at the start of the test
        // survives.
        LocalSaveServ.cleanAll(context);
        assertSame(fallback, LocalSaveServ.getBitmap(context, "bmp", fallback));
        assertEquals("t", LocalSaveServ.getToken(context));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyKeyIsRefused() {
        LocalSaveServ.getObject(context, "", null);
    }

    @Test
    public void commModelPostsTheRequestObjectAndParsesTheAnswer() {
        signIn();
        OrderInfoReq req = new OrderInfoReq();
        req.order_id = "1002";
        // The empty braces make an anonymous subclass, so OrderInfoResp stays recorded in its
        // generic superclass at run time.
        Answer<OrderInfoResp> answer = new Answer<OrderInfoResp>() {
        };
        new CommModelImpl<OrderInfoResp>().doHttpRequest(req, answer);
        waitFor(() -> !answer.got.isEmpty());
        assertEquals("SN20261202002", ((OrderInfoResp) answer.got.get(0)).sys_order_num);
    }

    @Test
    public void wrongTokenAndNoServerReachOnError() {
        LocalSaveServ.saveToken(context, "wrong");
        Answer<Object> answer = new Answer<Object>() {
        };
        // With the stored token "wrong" the server answers 401, and the callback receives that
        // code and then the server's message.
        HttpLoader.getInstance().post("mine/mine-count", null, answer);
        waitFor(() -> !answer.got.isEmpty());
        assertEquals(401, answer.got.get(0));
        assertEquals("登录已失效，请重新登录", answer.got.get(1));
        // Once the server is stopped the call cannot connect, and onError reports
        // HttpLoader.CODE_NETWORK instead of an HTTP status.
        server.stop();
        answer.got.clear();
        HttpLoader.getInstance().post("course/course-type", null, answer);
        waitFor(() -> !answer.got.isEmpty());
        assertEquals(HttpLoader.CODE_NETWORK, answer.got.get(0));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void resLibConfigReadsVersionAndDensity() {
        assertEquals(1, ResLibConfig.getVersionCode(context));
        // A null context still yields version 1.
        assertEquals(1, ResLibConfig.getVersionCode(null));
        // hdpi scales by 1.5, so 3 dp is 4.5 px, and the expected 5 shows the half is rounded up.
        assertEquals(5, ResLibConfig.dp2px(context, 3));
        // getWeek must start with a date of four digits, two digits and two digits joined by
        // dashes, then a space, then at least one more character.
        assertTrue(ResLibConfig.getWeek().matches("\\d{4}-\\d{2}-\\d{2} .+"));
    }
}
