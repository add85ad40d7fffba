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

        /** The currency code picker's looks under the edit layouts' names: the plain one and the outlined (active) one. */
        @JvmField val DEFAULT = NONE
        @JvmField val OUTLINE = ACTIVE

        /** The edit layout's rounded picker looks: the lighter (carbon 100) and the darker (carbon 900) fill. */
        @JvmField val ROUNDED_LIGHTER = ACTIVE
        @JvmField val ROUNDED_DARKER = FAVORITE

        /** [fromValue] under the edit layout's name. */
        @JvmStatic
        fun findById(value: Int): CurrencyBackgroundMode = fromValue(value)
    }
}
