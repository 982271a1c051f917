package com.common.http.common;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseCommonRemoteLoader {
    /**
     * Counts the requests HttpLoader has sent since it was last reset.
     */
    public static final AtomicInteger AUTO_INCREMENT = new AtomicInteger();
}
