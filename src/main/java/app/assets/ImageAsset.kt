/*
 * Holds a coin's front, left and right pictures with value equality. Two assets are equal only
 * when all three pictures are equal, and the hash folds the three picture hashes together with the
 * multiplier 31, so equal assets always hash alike.
 */
package app.assets

import app.support.CurrencyUiModel

class ImageAsset(
    val front: CurrencyUiModel,
    val left: CurrencyUiModel,
    val right: CurrencyUiModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImageAsset) return false

        if (front != other.front) return false
        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        var result = front.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String = "ImageAsset(" +
        "front=$front, " +
        "left=$left, " +
        "right=$right" +
        ")"
}

/** The name the currency helpers give the coin's three pictures. */
typealias CoinImages = ImageAsset

