/*
 * Defines a sealed result type with a stateless singleton Empty case.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SealedResult {
    object Empty : SealedResult()
}
