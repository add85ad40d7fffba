/*
 * Sealed root for result markers, with one shared EmptySentinel object and an empty companion.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ResultSentinel {
    object EmptySentinel : ResultSentinel()

    companion object
}
