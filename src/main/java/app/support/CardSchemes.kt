package app.support

import com.garvatro.components.ui.model.CardScheme

/** Card scheme names as the payments API writes them ("visa", "American Express", "cartes_bancaires"). */
object CardSchemes {

    /** The name in the form of the CardScheme constants: upper case, words joined by underscores. */
    fun normalize(name: String): String? =
        name.trim().uppercase().replace(Regex("[\\s-]+"), "_").takeIf { it.isNotEmpty() }

    /** The scheme of [name], or null for a scheme the card form does not know. */
    fun fromName(name: String): CardScheme? {
        val normalized = normalize(name) ?: return null
        return CardScheme.entries.firstOrNull { it.name == normalized || it.name.replace("_", "") == normalized.replace("_", "") }
    }
}
