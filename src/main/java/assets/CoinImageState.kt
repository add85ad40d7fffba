package assets

/** What a CoinImageView shows: the side of the asset read from its attributes (null until read). */
class CoinImageState {
    var side: ImageSide? = null
}
