/*
 * Binds one tag to a LoggerConfig so callers can log errors and debug messages without repeating
 * the tag; each call passes the tag, message and throwable on unchanged.
 */
package com.ixrevan.sns.internal.features.domain.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaggedLogger {
    @NotNull
    public final String tag;
    @NotNull
    public final LoggerConfig config;

    public TaggedLogger(@NotNull String str, @NotNull LoggerConfig loggerConfig) {
        this.tag = str;
        this.config = loggerConfig;
    }

    public final void error(@Nullable String str, @Nullable Throwable th) {
        this.config.error(this.tag, str, th);
    }

    public final void debug(@Nullable String str, @Nullable Throwable th) {
        this.config.debug(this.tag, str, th);
    }

    /**
     * The int is a mask of omitted arguments, where bit value 2 marks the throwable. For example,
     * mask 2 logs the message with a null throwable.
     */
    public static void debug$default(TaggedLogger taggedLogger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        taggedLogger.debug(str, th);
    }
}
