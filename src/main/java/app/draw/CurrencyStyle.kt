package app.draw

import java.io.Serializable

/**
 * Where a colour comes from: a colour resource (ColorResource) or a hex string from the server
 * (Hex). Serializable, as it travels in a screen's arguments.
 */
interface CurrencyStyle : Serializable
