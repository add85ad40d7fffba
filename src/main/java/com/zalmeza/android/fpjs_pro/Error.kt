package com.zalmeza.android.fpjs_pro

/**
 * Base of the errors a fingerprint request ends with: the id of the request it belongs to (empty
 * when none was assigned) and a description of what went wrong.
 */
abstract class Error(val requestId: String, val description: String?) {
    constructor(description: String?) : this("", description)

    override fun toString(): String = "${this::class.simpleName}(requestId=$requestId, description=$description)"
}
