package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0

internal class DeviceStringSupplier(
    private val dependenciesHolder: ProviderConfig
) : Function0<String> {

    override fun invoke(): String {
        return with(dependenciesHolder) {
            // Throws InternalException when the native library failed to load, before the native probe is
            // used.
            if (!NativeLoader.isLibraryLoaded()) throw InternalException()
            settings.D8871(context)!!
        }
    }
}
