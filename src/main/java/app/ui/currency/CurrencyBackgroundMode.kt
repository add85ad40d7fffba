package app.ui.currency

/**
 * The background of a CurrencyView. [value] is the one its backgroundMode attribute gives.
 */
enum class CurrencyBackgroundMode(val value: Int) {
    NONE(0),
    ACTIVE(1),
    FAVORITE(2),
    FAVORITE_ACTIVE(3),
    DISABLED(4);

    companion object {
        /**
         * A value that no mode has gives NONE.
         */
        @JvmStatic
        fun fromValue(value: Int): CurrencyBackgroundMode = entries.firstOrNull { it.value == value } ?: NONE
    }
}
