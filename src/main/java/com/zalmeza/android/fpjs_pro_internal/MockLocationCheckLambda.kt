/*
 * Tells whether a Location came from a mock provider, choosing the property by SDK level.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

private class MockLocationCheckLambda(
    private val location: Location,
) : Function1<SafeWithTimeoutProContext, Boolean> {
    override fun invoke(context: SafeWithTimeoutProContext): Boolean {
        // Below Android 12 (S), only the deprecated isFromMockProvider exists; from S on, isMock
        // replaces it.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        } else {
            location.isMock
        }
    }
}
