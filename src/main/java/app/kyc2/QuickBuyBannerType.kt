package app.kyc2

/** What the quick buy banner shows: a remote image with the flow's texts, or the local default. */
sealed interface QuickBuyBannerType

/** A banner whose image is loaded from [imageUrl]. */
data class RemoteImageBanner(val imageUrl: String?) : QuickBuyBannerType

/** The default banner with the bundled image. */
object LocalImageBanner : QuickBuyBannerType
