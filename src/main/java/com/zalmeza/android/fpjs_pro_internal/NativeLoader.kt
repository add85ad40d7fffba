/*
 * Loads the native library on first query and caches whether loading succeeded.
 */
package com.zalmeza.android.fpjs_pro_internal

object NativeLoader {

    /**
     * Lazy, so loading is tried only once; a failure is cached too and never retried.
     */
    private val isLoaded: Boolean by lazy {
        tryLoadLibrary()
    }

    fun isLibraryLoaded(): Boolean =
        isLoaded

    private fun tryLoadLibrary(): Boolean {
        return try {
            System.loadLibrary("fp")
            true
        } catch (error: UnsatisfiedLinkError) {
            false
        } catch (error: Exception) {
            false
        }
    }
}
