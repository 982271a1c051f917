/*
 * Declares its constants in an interface, so classes that implement it, such as
 * LocalSaveServHelper, use them without a prefix. It mixes string keys with int command codes
 * grouped in the block marked as actively sent events.
 */
package com.library.common;

public interface Keys {
    int INTEGRATION_TYPE = 6;

    int INVAIID_VALUE = -1;     // 非法的value

    String KEY_ISSTUDENT = "key_isstudent";
    String KEY_BEAN = "key_bean";
    String KEY_INT = "key_int";
    String KEY_INT1 = "key_int1";
    String KEY_STRING = "key_string";
    String KEY_STRING_I = "key_string_i";
    String KEY_STRING_II = "key_string_ii";
    String KEY_STRING_III = "key_string_iii";
    String KEY_BOOLEAN = "key_boolean";
    String KEY_BOOLEAN_II = "key_boolean_ii";
    String KEY_BEANS = "key_beans";
    String KEY_IS_LIKE = "is_like";  // 是否同意标识

    String KEY_BEAN_II = "key_bean_ii";

    String CURRENT_LIVE_PRICE_RESP = "current_live_Price_Resp";

    String KEY_DOWN_APKS = "key_down_apks";
    /**
     * LocalSaveServHelper stores, reads and clears the user info bean under this key, so changing
     * it leaves anything already saved under the old key unread.
     */
    String KEY_USER_INFOS = "key_user_infos_caiyi";
    String SETTING_FIRST_LAUNCHER = "setting_first_launcher";
    String KEY_PHONE_HISTORY = "key_phone_history";
    String KEY_NAME_HISTORY = "key_name_history";

    String KEY_PUSH = "key_push";

    // 防止初始账号多地登录，返回tue不需要弹窗提示
    String KEY_SINGLE_LOGIN = "key_single_login";

    // 防止一个账号短时间内多次提示某一方账号异常
    String KEY_SINGLE = "key_single";
    /**
     * --------------------------------- 主动发送的事件  start  ---------------------------------------
     */
    int KEY_CMD_HIDDEN_DIALOG = 1; // 隐藏加载弹窗
    /**
     * Values in this block are spread over 1, 22, 111 to 122 and 2001 to 2009 rather than one run,
     * so check the whole block before picking a new number.
     */
    int KEY_CMD_EXIT_SUCCESS = 2001; // 登录成功--通知非登录界面关闭
    int KEY_PAY_WX_SUCCESS_FULLY = 2005;  //  微信支付成功
    int KEY_NET_CONN = 2009; // 网络链接异常
    int KEY_CMD_PERMISSION = 111;// 权限弹窗
    int KEY_CMD_CLOSE = 112; // 点击跳过
    int KEY_CMD_LOGIN_SUCCESS = 113;// 登录成功

    int KEY_CMD_MODIFY_SET_INFO_SUCCESS = 116;// 修改个人信息成功


    int KEY_CMD_WX_LOGIN_SUCCESS = 115;// 微信登录成功

    int KEY_CMD_DEL_CACHE = 22; // 删除缓存

    int KEY_CMD_GO_COURSE_LIST = 117; // 去课程表

    int KEY_CMD_REFRESH_CATALOG = 114; // 刷新课程目录

    int KEY_CMD_CLOSE_COURSE_DETAIL = 118; // 关闭课程详情

    // 关闭课程列表详情
    int KEY_CMD_CLOSE_COURSE_LIST = 118; // 关闭课程列表

    int KEY_CMD_REFRESH_MY = 119; //刷新个人中心

    int KEY_CMD_REFRESH_ORDER_LIST = 120; //刷新订单列表

    int KEY_CMD_CLOSE_ORDER_DETAIL = 121; //关闭订单详情
    int KEY_CMD_REFRESH_HOME_TAB1 = 122; //刷新首页列表
    /**
     * --------------------------------- 主动发送的事件  end  ---------------------------------------
     */
}
