/*
 * Describes how stored cards are displayed and which card schemes and types they accept. The class
 * has no constructor parameters and every property has a fixed initializer, so all instances hold
 * the same values and compare equal. equals, hashCode and toString are written by hand over the
 * four properties in declaration order.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.AcceptedCardSchemes
import com.garvatro.components.interfaces.component.AcceptedCardTypes
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.model.StoredCardDisplayMode

class StoredCardConfiguration : AcceptedCardSchemes, AcceptedCardTypes {
    val displayMode: StoredCardDisplayMode = StoredCardDisplayMode.DEFAULT_ONLY
    val captureCardCvv: Boolean = false
    /**
     * Null means no scheme list is given. Both equals and hashCode handle it, with null hashing to
     * 0.
     */
    override val acceptedCardSchemes: List<String>? = null
    override val acceptedCardTypes: List<CardTypeName>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredCardConfiguration) return false

        if (displayMode != other.displayMode) return false
        if (captureCardCvv != other.captureCardCvv) return false
        if (acceptedCardSchemes != other.acceptedCardSchemes) return false
        if (acceptedCardTypes != other.acceptedCardTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // With the fixed values, captureCardCvv false adds 1237 as a Boolean hash, and the two
        // null lists add 0 at their steps.
        var result = displayMode.hashCode()
        result = 31 * result + captureCardCvv.hashCode()
        result = 31 * result + (acceptedCardSchemes?.hashCode() ?: 0)
        result = 31 * result + (acceptedCardTypes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoredCardConfiguration(displayMode=$displayMode, captureCardCvv=$captureCardCvv, acceptedCardSchemes=$acceptedCardSchemes, acceptedCardTypes=$acceptedCardTypes)"
    }

}
