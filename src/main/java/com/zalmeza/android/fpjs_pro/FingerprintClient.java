/*
 * Creates one L3_2 from the given Context at construction and keeps it in collector.
 */
package com.zalmeza.android.fpjs_pro;

import android.content.Context;

import com.zalmeza.android.fpjs_pro_internal.L3_2;

public final class FingerprintClient {
    public final L3_2 collector;

    public FingerprintClient(Context context) {
        this.collector = new L3_2(context);
    }
}
