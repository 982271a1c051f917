/*
 * Holds an upload flag string and a base URL ending in a slash.
 */
package com.library.common;

public class OssPath {


    public static final String OSS_UPLOAD_USER_HEAD_PROTRAIT_FLAG = "oss_upload_user_head_protrait";
    public static final String OSS_PATH = "http://storage.example/album/";

}
