package com.zalmeza.android.fpjs_pro_internal

/**
 * The route a request takes; Empty adds nothing to its URL, which is the only route requests use.
 */
sealed class Region {
    object Empty : Region()
}
