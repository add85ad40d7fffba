package app.events

import java.io.Serializable

/**
 * What a result screen shows: passed to it in the "mode" argument or extra and read back with
 * getSerializable, so every mode is Serializable.
 */
interface ResultMode : Serializable
