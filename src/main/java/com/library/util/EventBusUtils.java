package com.library.util;

/**
 * Events posted on EventBus; cmd is one of the codes in Keys.
 */
public class EventBusUtils {

    public static class Events<T> {
        public int cmd;

        public Events(int cmd) {
            this.cmd = cmd;
        }
    }
}
