/*
 * A one-method callback that takes any number of untyped values, so caller and receiver must agree
 * on their order and types.
 */
package ss.com.reslib.utils;

public interface CommonCallBackI {
    void doCallback(Object... objs);
}
