package com.common.http.bean;

/**
 * Base of the responses that CommModelImpl hands back.
 */
public class CommonResp extends BaseBean {
}
