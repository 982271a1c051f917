package com.common.http.bean;

/**
 * A request object: its fields are posted as a form to getPath().
 */
public abstract class BaseReq {
    public abstract String getPath();
}
