/*
 * Stand-in for the object storage behind OssPath: keeps uploaded bytes in memory and answers each
 * object's URL under OssPath.OSS_PATH.
 */
package lib.comm.oss;

import com.library.common.OssPath;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssStorage {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    public static String put(String objectKey, byte[] bytes) {
        OBJECTS.put(objectKey, bytes);
        return OssPath.OSS_PATH + objectKey;
    }

    public static byte[] get(String url) {
        return OBJECTS.get(url.substring(OssPath.OSS_PATH.length()));
    }
}
