package assets

/** The side of a coin's image asset that a CoinImageView shows; [code] is its value in the view's `coinImageSide` attribute. */
enum class ImageSide(val code: Int) {
    FRONT(0),
    LEFT(1),
    RIGHT(2),
}
