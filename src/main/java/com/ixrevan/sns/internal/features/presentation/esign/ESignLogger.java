/*
 * Static error and debug helpers that fetch a logger from LogFactory under a fixed name on each
 * call and send it the tag, message and throwable.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.log.LogFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ESignLogger {
    @NotNull
    public static final ESignLogger INSTANCE = new ESignLogger();

    public static final void error(@Nullable String str, @Nullable String str2, @Nullable Throwable th) {
        LogFactory.INSTANCE.getLogger("SumSubESign").e(str, str2, th);
    }

    public static final void debug(@Nullable String str, @Nullable String str2, @Nullable Throwable th) {
        LogFactory.INSTANCE.getLogger("SumSubESign").d(str, str2, th);
    }

    /**
     * Bit value 4 of the mask marks the throwable, the third argument, as omitted, so it becomes
     * null before debug runs.
     */
    public static void debug$default(String str, String str2, Throwable th, int i, Object obj) {
        if ((i & 4) != 0) {
            th = null;
        }
        debug(str, str2, th);
    }
}
