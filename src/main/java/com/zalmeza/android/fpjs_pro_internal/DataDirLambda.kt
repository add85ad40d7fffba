package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * Wraps the application's data directory path in a StringHolder. getApplicationInfo throws
 * NameNotFoundException if the package is not installed.
 */
private class DataDirLambda(
    private val deviceContextProvider: AppContextHolder,
    private val currentPackageName: String,
) : Function1<SafeWithTimeoutProContext, StringHolder> {
    override fun invoke(context: SafeWithTimeoutProContext): StringHolder =
        StringHolder(
            deviceContextProvider.packageManager
                .getApplicationInfo(currentPackageName, PackageManager.GET_META_DATA)
                .dataDir
        )
}
