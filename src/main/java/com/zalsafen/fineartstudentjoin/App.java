package com.zalsafen.fineartstudentjoin;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import ss.com.reslib.ResLibConfig;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ResLibConfig.CONTEXT = this;
        // GlideCache keeps its disk cache on external storage only with this permission.
        ResLibConfig.HAS_PERMISSION = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
