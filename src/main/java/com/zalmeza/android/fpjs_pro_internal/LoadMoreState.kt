/*
 * Returns densityDpi of the display AppContextHolder.displayOf resolves for displayOwner, stepping
 * two companion counters, shared by every instance, with modulo-128 additions.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Reads the display density of [displayOwner].
 */
private class LoadMoreState(@JvmField val displayOwner: AppContextHolder) :
    (() -> Int) {
    companion object {
        @JvmField
        var tempState = 0

        @JvmField
        var tempCounter = 1
    }

    fun densityDpi(): Int {
        val counter = tempState
        tempCounter = (((counter or 121) shl 1) - (counter xor 121)) % 128
        val density = AppContextHolder.displayOf(displayOwner).densityDpi
        tempState = (tempCounter + 73) % 128
        return density
    }

    /**
     * Throws when tempState is odd on entry, because densityDpi sets tempCounter to tempState +
     * 121. From 0: tempCounter 121, step 134 even, tempState 6; a second call gives 140 and
     * tempState 12.
     */
    override fun invoke(): Int {
        val counter = tempState
        tempCounter = (((counter or 27) shl 1) - (counter xor 27)) % 128
        val density = densityDpi()
        val step = tempCounter + 13
        tempState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return density
    }

}
