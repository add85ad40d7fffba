package app.sell.state

import v1.d0_2
import v1.e0_2

class ThreePartPlacement(
    val totalWidth: Int,
    val firstPlaceable: e0_2,
    val secondPlaceable: e0_2,
    val spacing: Int,
    val thirdPlaceable: e0_2,
    val endSpacing: Int,
    val height: Int
) : Function1<d0_2, Unit> {

    override fun invoke(scope: d0_2) {
        // firstPlaceable is end-aligned, so its right edge sits at totalWidth.
        val firstX = totalWidth - firstPlaceable.a
        val secondWidth = secondPlaceable.a
        val thirdWidth = thirdPlaceable.a
        val groupWidth = secondWidth + spacing + thirdWidth
        val centeredStart = (totalWidth - groupWidth) / 2
        // The centred group is shifted left when it would reach into the end-aligned placeable.
        val thirdX: Int
        // Example: totalWidth 300, widths 40/50/60, spacing 8, endSpacing 10. The group of 118
        // starts at 91, and since 219 ≤ 260, thirdX is 149 and secondX is 91.
        if (groupWidth + centeredStart + endSpacing > firstX) {
            thirdX = firstX - endSpacing - thirdWidth
        } else {
            thirdX = centeredStart + secondWidth + spacing
        }
        val secondX = thirdX - spacing - secondWidth
        val secondHeight = secondPlaceable.b
        d0_2.k(scope, secondPlaceable, secondX, (height - secondHeight) / 2)
        d0_2.k(scope, thirdPlaceable, thirdX, (height - thirdPlaceable.b) / 2)
        d0_2.k(scope, firstPlaceable, firstX, (height - firstPlaceable.b) / 2)
    }
}
