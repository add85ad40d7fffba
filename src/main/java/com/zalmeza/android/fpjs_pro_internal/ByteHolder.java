/*
 * Wraps the byte array given at construction and returns it unchanged, possibly null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public class ByteHolder {
    public final byte[] bytes;

    public ByteHolder(byte[] bArr) {
        this.bytes = bArr;
    }

    @Nullable
    public final byte[] getBytes() {
        return this.bytes;
    }
}
