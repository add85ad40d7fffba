/*
 * Runs a native filter over a spec from ProbeSource, and fails with
 * NativeLibraryNotLoadedException when the native library is not loaded.
 */
package com.zalmeza.android.fpjs_pro_internal

private class NamesLambda(
    private val nativeProvider: ProbeSource
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        val filter = nativeProvider.getProcessId()
        val spec = nativeProvider.provideSpec()
        // Both provider calls above still run before this check, even when it throws.
        if (!NativeLibraryLoader.isLoaded()) {
            throw NativeLibraryNotLoadedException()
        }
        return filter.nativeFilter(spec)
    }
}
