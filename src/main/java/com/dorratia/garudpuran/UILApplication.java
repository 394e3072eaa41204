/*
 * Application subclass whose onCreate only calls the superclass and adds no app-wide setup.
 */
package com.dorratia.garudpuran;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public class UILApplication extends Application {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
