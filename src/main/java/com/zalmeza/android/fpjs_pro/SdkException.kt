/*
 * Wraps an SDK error as an exception whose message is the error's description.
 */
package com.zalmeza.android.fpjs_pro

/**
 * Exception carrying an SDK error.
 */
class SdkException(val error: com.zalmeza.android.fpjs_pro.Error) : Exception(error.description) {
    override fun toString(): String {
        return "FingerprintException(type=${error::class.simpleName}, requestId=${error.requestId}, description=${error.description})"
    }
}
