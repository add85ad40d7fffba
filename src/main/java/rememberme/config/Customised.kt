package rememberme.config

/**
 * A customised locale.
 *
 * @property locale the personalised locale
 */
internal data class Customised(
    internal val locale: String,
) : Locale(locale)
