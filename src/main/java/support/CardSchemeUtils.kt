package support

import app.support.CardSchemes

/** Card scheme names in one form (that of the CardScheme constants), as the card metadata keeps them. */
object CardSchemeUtils {
    /** A name with nothing to normalise (blank) is kept as given. */
    fun normalize(scheme: String): String = CardSchemes.normalize(scheme) ?: scheme
}
