/*
 * Wraps an AppContextHolder as a function returning heightPixels of the display that
 * AppContextHolder.displayOf resolves for it.
 */
package com.zalmeza.android.fpjs_pro_internal

private class ConversationScreenState(@JvmField val displayOwner: AppContextHolder) :
    (() -> Int) {

    override fun invoke(): Int = heightPixels()

    fun heightPixels(): Int = AppContextHolder.displayOf(displayOwner).heightPixels
}
