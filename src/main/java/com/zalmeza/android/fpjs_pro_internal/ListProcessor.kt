/*
 * Holds two counters and a string read once from ConstantsRegistry.PivotHolderF, then its init
 * check draws two values from DispatchSeed.next(). Each value is combined with fixed masks, scaled
 * by 920 or 519 in wrapping Int arithmetic, and the two resulting sides are compared.
 */
package com.zalmeza.android.fpjs_pro_internal

object ListProcessor {
    @JvmField
    var tempCounterA = 0

    @JvmField
    var tempCounterB = 1

    @JvmField
    val defaultValue: String = ConstantsRegistry.PivotHolderF.instance.stringValue()

    // Guard check mixing two values from DispatchSeed; fails with a division by zero when it trips.
    init {
        // The two next() calls run in this order; moving or adding calls changes which values each
        // side receives.
        val first = DispatchSeed.next()
        // (a and b) or (a xor b) equals a or b, so several of these mixes reduce to inv() of the
        // value or'd with a constant.
        val mixA = ((0xADD65FDF.toInt() xor first) or (0xADD65FDF.toInt() and first)).inv()
        val mixB = 0x28561ECD or first.inv()
        val mixC = ((mixB and 0x523BB2A9) or (mixB xor 0x523BB2A9)).inv()
        // -(-(x)) is just x; the multiplication wraps on overflow instead of throwing.
        val scaledA = -(-(((mixA and mixC) or (mixA xor mixC)) * 920))
        val invertedFirst = first.inv()
        val mixD = (((0xADC44D56.toInt() and invertedFirst) or (0xADC44D56.toInt() xor invertedFirst)).inv()) or
            0x5229A020
        val leftBase = (0x98DA38D3.toInt() and scaledA) + (scaledA or 0x98DA38D3.toInt()) -
            (-(-(mixD * 920))).inv() - 1
        val mixE = ((0xADD65FDF.toInt() and invertedFirst) or (0xADD65FDF.toInt() xor invertedFirst)).inv()
        val mixF = ((0x121289.inv() and first) or (0xFFEDED76.toInt() xor first)).inv()
        val mixG = (mixE and mixF) or (mixE xor mixF)
        val mixH = ((first and 0x7A7FBEED) or (0x7A7FBEED xor first)).inv()
        val leftExtra = -(-(((mixH and mixG) or (mixG xor mixH)) * 920))
        val second = DispatchSeed.next()
        val invertedSecond = second.inv()
        val mixI = ((0x13CA4DD1 xor invertedSecond) or (0x13CA4DD1 and invertedSecond)).inv()
        val rightBase = ((mixI and 0x687C9FC7) or (0x687C9FC7 xor mixI)) * 519 - 1624364478
        val mixJ = (invertedSecond and 0x13CA4DD1) or (0x13CA4DD1 xor invertedSecond)
        val rightExtra = -(-(
            (((mixJ and 0x687C9FC7) or (mixJ xor 0x687C9FC7)).inv() or
                ((0xEC7DBFEF.toInt() and second) or (0xEC7DBFEF.toInt() xor second)).inv()) * -519
            ))
        val mixK = (second or 0x687C9FC7).inv()
        // ((l or e) shl 1) - (e xor l) is l + e and (a and b) + (a or b) is a + b, so this
        // compares two wrapped sums.
        if (((leftBase or leftExtra) shl 1) - (leftExtra xor leftBase) >
            ((mixK and 0xEC35B22E.toInt()) or (0xEC35B22E.toInt() xor mixK)) * 519 +
            ((rightBase and rightExtra) + (rightExtra or rightBase))
        ) {
            51 / 0
        }
    }
}
