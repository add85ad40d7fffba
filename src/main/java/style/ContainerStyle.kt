package style

import layout.Padding

/**
 * The container around a payment component: its padding, if any (ModelMapper turns it into the
 * container's Modifier).
 */
data class ContainerStyle(
    val padding: Padding? = null,
)
