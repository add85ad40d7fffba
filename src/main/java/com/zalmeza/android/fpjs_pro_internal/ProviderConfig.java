/*
 * Immutable pairing of a NativeProbe with a Context, plus a static flowState counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;

public final class ProviderConfig {

    public final NativeProbe settings;

    public final Context context;

    public ProviderConfig(
            final NativeProbe settings,
            final Context context
    ) {
        this.settings = settings;
        this.context = context;
    }
    public static int flowState = 1;
}
