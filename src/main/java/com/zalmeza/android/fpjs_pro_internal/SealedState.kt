/*
 * Two-state marker type with singleton Loading and Empty cases.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SealedState {
    object Loading : SealedState()
    object Empty : SealedState()
}
