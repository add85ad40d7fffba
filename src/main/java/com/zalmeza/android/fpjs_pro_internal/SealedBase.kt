/*
 * Sealed base type with a single stateless Default object variant.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SealedBase {

    object Default : SealedBase()
}
