/*
 * Returns the display width in pixels from the holder's display metrics each time it is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ScreenWidthProvider(
    private val context: AppContextHolder
) : () -> Int {
    private fun getScreenWidth(): Int {
        return context.displayMetrics().widthPixels
    }

    override fun invoke(): Int = getScreenWidth()
}
