/*
 * Pair of byte-array transforms, each taking and returning a non-null array.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ByteCipher {
    @NotNull
    byte[] decrypt(@NotNull byte[] bArr);

    @NotNull
    byte[] encrypt(@NotNull byte[] bArr);
}
