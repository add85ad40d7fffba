/*
 * Places three measured children in a row. The first sits flush with the right edge, the second
 * and third are centred as one group across the width, and each child is centred vertically.
 */
package app.sell.state

import androidx.compose.ui.layout.Placeable

class ThreePartPlacement(
    val totalWidth: Int,
    val firstPlaceable: Placeable,
    val secondPlaceable: Placeable,
    val spacing: Int,
    val thirdPlaceable: Placeable,
    val endSpacing: Int,
    val height: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        val firstX = totalWidth - firstPlaceable.width
        val secondWidth = secondPlaceable.width
        val thirdWidth = thirdPlaceable.width
        val groupWidth = secondWidth + spacing + thirdWidth
        val centeredStart = (totalWidth - groupWidth) / 2
        // The centred group is shifted left when it would reach into the end-aligned placeable.
        val thirdX: Int
        // Example: width 300 and first 40 give firstX 260. With second 100, third 60 and spacing
        // 8, the group starts at 66, and 66 + 168 + endSpacing 12 = 246 fits, so thirdX is 174.
        // With second 150 the group would end at 271, so thirdX becomes 260 - 12 - 60 = 188.
        if (groupWidth + centeredStart + endSpacing > firstX) {
            thirdX = firstX - endSpacing - thirdWidth
        } else {
            thirdX = centeredStart + secondWidth + spacing
        }
        // The second child always sits spacing to the left of the third, whichever branch set
        // thirdX.
        val secondX = thirdX - spacing - secondWidth
        val secondHeight = secondPlaceable.height
        with(scope) { secondPlaceable.place(secondX, (height - secondHeight) / 2) }
        with(scope) { thirdPlaceable.place(thirdX, (height - thirdPlaceable.height) / 2) }
        with(scope) { firstPlaceable.place(firstX, (height - firstPlaceable.height) / 2) }
    }
}
