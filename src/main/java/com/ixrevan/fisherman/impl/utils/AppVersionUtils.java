/*
 * Reads the running app's version name and version code from the package manager, and returns null
 * instead of throwing when the lookup fails.
 */
package com.ixrevan.fisherman.impl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class AppVersionUtils {
    public static final AppVersion getAppVersion(Context context) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read. Older releases read the int versionCode
            // field instead.
            result = new AppVersion(packageInfo.versionName, Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        // Any Throwable is turned into a Result.Failure, and a failure comes back as null, so
        // callers must handle a null AppVersion.
        return (AppVersion) (result instanceof Result.Failure ? null : result);
    }
}
