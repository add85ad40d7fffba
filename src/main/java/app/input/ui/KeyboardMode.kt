package app.input.ui

/**
 * What an InputFieldView takes: its input type, its leading and trailing children and its
 * formatter. [id] is the value of the field's inputMode attribute.
 */
enum class KeyboardMode(val id: Int) {
    DEFAULT(0),
    PHONE(1),
    EMAIL(2),
    AMOUNT(3),
    PASSWORD(4),
    PASSWORD_VISIBLE(5),
    LEFT_HINT(6),
    BIG_HINT(7),
    HINT(8);

    companion object {
        /**
         * An id that no mode has gives DEFAULT.
         */
        @JvmStatic
        fun findById(id: Int): KeyboardMode = entries.firstOrNull { it.id == id } ?: DEFAULT

        /**
         * The edit layout's search and wallet-address modes, which this field has no form for: no
         * mode is one of them (so every mode shows the layout's header).
         */
        @JvmField val SEARCH: KeyboardMode? = null
        @JvmField val SEARCH_CLEARABLE: KeyboardMode? = null
        @JvmField val WALLET_ADDRESS: KeyboardMode? = null
    }
}
