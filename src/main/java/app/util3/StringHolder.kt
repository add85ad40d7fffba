package app.util3

/** A string that MiscProvider's type 3 hands out, empty when built. */
class StringHolder {
    @JvmField
    var value: String? = null
}
