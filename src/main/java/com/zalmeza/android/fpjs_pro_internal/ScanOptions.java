/*
 * An immutable value class made of fourteen settings: booleans, longs and ints. equals compares
 * each field and hashCode folds the same fields, so equal instances hash alike. toString gives no
 * field values.
 */
package com.zalmeza.android.fpjs_pro_internal;

import util.StringUtils;

public final class ScanOptions {
    /**
     * Every field is final and set only by the constructor, so equals and hashCode stay stable for
     * an instance's whole life.
     */
    public final boolean useWebGl;
    public final long cacheDurationMs;
    public final int sampleCount;
    public final int retryCount;
    public final boolean useAudio;
    public final long timeoutMs;
    public final int maxRetries;
    public final int pollIntervalMs;
    public final boolean useFonts;
    public final boolean useLocalStorage;
    public final long expiryMs;
    public final int bufferSize;
    public final boolean useScreen;
    public final boolean useTouch;

    /**
     * Each argument is stored unchanged with no range checks, so negative or zero durations and
     * counts are kept exactly as given.
     */
    public ScanOptions(boolean useWebGl, long cacheDurationMs, int sampleCount, int retryCount, boolean useAudio, long timeoutMs, int maxRetries, int pollIntervalMs, boolean useFonts, boolean useLocalStorage, long expiryMs, int bufferSize, boolean useScreen, boolean useTouch) {
        this.useWebGl = useWebGl;
        this.cacheDurationMs = cacheDurationMs;
        this.sampleCount = sampleCount;
        this.retryCount = retryCount;
        this.useAudio = useAudio;
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.pollIntervalMs = pollIntervalMs;
        this.useFonts = useFonts;
        this.useLocalStorage = useLocalStorage;
        this.expiryMs = expiryMs;
        this.bufferSize = bufferSize;
        this.useScreen = useScreen;
        this.useTouch = useTouch;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Identity is checked first. A null argument or one of another type then gives false,
        // since instanceof is false for null.
        if (this == other) {
            result = true;
        } else if (!(other instanceof ScanOptions)) {
            result = false;
        } else {
            ScanOptions that = (ScanOptions) other;
            // Fields are compared in declaration order and the first difference ends the chain.
            // Longs and ints use exact ==, with no tolerance.
            if (this.useWebGl != that.useWebGl) {
                result = false;
            } else if (this.cacheDurationMs != that.cacheDurationMs) {
                result = false;
            } else if (this.sampleCount != that.sampleCount) {
                result = false;
            } else if (this.retryCount != that.retryCount) {
                result = false;
            } else if (this.useAudio != that.useAudio) {
                result = false;
            } else if (this.timeoutMs != that.timeoutMs) {
                result = false;
            } else if (this.maxRetries != that.maxRetries) {
                result = false;
            } else if (this.pollIntervalMs != that.pollIntervalMs) {
                result = false;
            } else if (this.useFonts != that.useFonts) {
                result = false;
            } else if (this.useLocalStorage != that.useLocalStorage) {
                result = false;
            } else if (this.expiryMs != that.expiryMs) {
                result = false;
            } else if (this.bufferSize != that.bufferSize) {
                result = false;
            } else if (this.useScreen != that.useScreen) {
                result = false;
            } else {
                // Once every earlier field matches, the last field alone decides the result.
                result = this.useTouch == that.useTouch;
            }
        }
        return result;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, starting from useWebGl; useTouch
     * is added last without a multiplier. combineHash takes (value, code, 31) while combineLong and
     * combineBoolean take (code, 31, value), so keep each argument where it stands.
     */
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true useWebGl seeds 1231 *
        // 31 = 38161 before cacheDurationMs is folded in.
        int code = StringUtils.combineLong(Boolean.hashCode(this.useWebGl) * 31, 31, this.cacheDurationMs);
        code = StringUtils.combineHash(this.sampleCount, code, 31);
        // The innermost call runs first, so this folds retryCount, then useAudio, then timeoutMs.
        code = StringUtils.combineLong(StringUtils.combineBoolean(StringUtils.combineHash(this.retryCount, code, 31), 31, this.useAudio), 31, this.timeoutMs);
        code = StringUtils.combineHash(this.maxRetries, code, 31);
        // The innermost call runs first: pollIntervalMs, then useFonts, useLocalStorage and
        // expiryMs.
        code = StringUtils.combineLong(StringUtils.combineBoolean(StringUtils.combineBoolean(StringUtils.combineHash(this.pollIntervalMs, code, 31), 31, this.useFonts), 31, this.useLocalStorage), 31, this.expiryMs);
        code = StringUtils.combineBoolean(StringUtils.combineHash(this.bufferSize, code, 31), 31, this.useScreen);
        // useTouch adds 1231 or 1237 directly, so two instances that differ only in useTouch have
        // hashes 6 apart.
        return Boolean.hashCode(this.useTouch) + code;
    }

    @Override
    public final String toString() {
        // Always an empty string, so printing or logging an instance shows none of its settings.
        return "";
    }
}
