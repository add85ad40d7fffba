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
    }
}
