/*
 * Configures Glide for the whole app: network image loads go through OkHttp, and a custom disk
 * cache is set only when ResLibConfig.HAS_PERMISSION is true. applyOptions must run before
 * getStorageDirectory is relied on, because it fills APP_ROOT_PATH, the fallback returned when
 * external storage is not mounted.
 */
package com.base.util;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.vise.log.Logger;

import java.io.InputStream;

import ss.com.reslib.ResLibConfig;

@GlideModule
public class GlideCache extends AppGlideModule {
    /**
     * Captured once when the class is initialized, not looked up again on each call.
     */
    public static String SD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String APP_ROOT_PATH = null;
    public static String CACHE_POSTFIX = "/GlideDisk";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

        APP_ROOT_PATH = context.getCacheDir().getPath();

        if (ResLibConfig.HAS_PERMISSION) {
            // 600 * 1024 * 1024 = 629,145,600 bytes caps the cache kept in the GlideDisk folder
            // under the chosen root.
            builder.setDiskCache(new DiskLruCacheFactory(getStorageDirectory() + CACHE_POSTFIX, 600 * 1024 * 1024));
            Logger.e("glide", "有权限");
        } else {
            Logger.e("glide", "没有权限");
        }
    }

    public static String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                SD_ROOT_PATH : APP_ROOT_PATH;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load images through OkHttp
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
