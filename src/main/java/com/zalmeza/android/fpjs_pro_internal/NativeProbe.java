/*
 * Declares native probes implemented outside Java, taking a Context, strings or a list and
 * returning nullable results, such as a FileTimestamps for a path. getProcessId caches
 * android.os.Process.myPid and refreshes it when the call count is a multiple of 5505379, starting
 * with the first call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeProbe {
    public static int pidCache;
    public static int pid;

    @Nullable
    public final native Boolean component9(@NotNull Context context, @NotNull String name);

    public final native int N14263A23323();

    @Nullable
    public final native List<String> vD14832N6715(@NotNull List<String> items);

    @Nullable
    public final native Integer setTopP6481();

    @Nullable
    public final native FileTimestamps setPivotYN16904(@NotNull String path);

    @Nullable
    public final native String component5();

    @Nullable
    public final native String D8871(@NotNull Context context);

    public NativeProbe() {
    }

    public static int getProcessId() {
        int count = pidCache;
        pidCache = count + 1;
        return count % 5505379 == 0 ? (pid = android.os.Process.myPid()) : pid;
    }

    public NativeProbe(int i) {
        this();
    }
}
