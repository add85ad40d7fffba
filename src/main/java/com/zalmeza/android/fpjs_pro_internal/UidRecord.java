/*
 * An immutable pair of a package name and an install time, plus a static helper that caches the
 * process uid according to a call count.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class UidRecord {
    public final String packageName;
    public final long installTime;
    public static int uidCounter;
    public static int uidCache;
    public static int uidIndex;
    public static int uidStep;

    static {
        uidStep = 1;
        uidIndex = 0;
        uidCounter = 0;
    }

    public UidRecord(String pkgName, long time) {
        this.packageName = pkgName;
        this.installTime = time;
    }

    // Refreshes the cached uid once every 9254268 calls
    public static int getUid() {
        int counter = uidCounter;
        int diff = counter % 9254268;
        uidCounter = counter + 1;
        if (diff != 0) {
            return uidCache;
        }
        // The counter starts at 0, so the first call reads Process.myUid. Later calls return the
        // cached uid until the next multiple of 9254268.
        return uidCache = android.os.Process.myUid();
    }

    public final long getInstallTime() {
        // From uidStep 1, temp is 70. The next line equals temp + 7, giving 77, which is odd, so
        // the install time is returned.
        int temp = (uidStep + 69) % 128;
        uidIndex = temp;
        int result = ((temp | 7) << 1) - (temp ^ 7);
        uidStep = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return installTime;
    }
}
