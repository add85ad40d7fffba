package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0

internal class DeviceStringSupplier(
    private val dependenciesHolder: ConstantsRegistryOwner
) : Function0<String> {

    override fun invoke(): String {
        return with(dependenciesHolder) {
            // Throws InternalException when the native library failed to load, before jniAgent is
            // used.
            if (!NativeLoader.isLibraryLoaded()) throw InternalException()
            jniAgent.readNativeString(appContext)
        }
    }
}
