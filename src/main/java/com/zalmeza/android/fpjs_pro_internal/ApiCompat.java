/*
 * Static wrappers around Android platform calls: SDK extension versions for 30, 31 and the code
 * 1000000, a route discovery preference builder, historical process exit reasons, and the
 * managed-profile check.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.UserManager;
import android.os.ext.SdkExtensions;

import java.util.List;


public abstract class ApiCompat {
    public static void doNothing() {
    }

    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getSdkExtensionVersionDev() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(List<String> routeDiscovery) {
        // The false argument turns off active scanning for the preferred route features passed in.
        return new RouteDiscoveryPreference.Builder(routeDiscovery, false);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package; pid 0 matches every process and a maximum
        // of 0 returns every record kept.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void checkManagedProfile(UserManager userManager) {
        userManager.isManagedProfile();
    }
}
