package com.zalsafen.fineartstudentjoin.bean;

/**
 * Base of the app's beans.
 */
public class BaseBean extends com.common.http.bean.BaseBean {
}
