package content

/**
 * An icon of a payment component: its drawable resource, if any, and its tint.
 */
data class IconStyle(
    @JvmField val icon: Int? = null,
    val tintColor: Long? = null,
)
