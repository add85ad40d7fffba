/*
 * Wraps a single Agreement as a ResultMode; equality and hash come from that agreement, and
 * toString labels it value.
 */
package app.events

import com.jalronex.domain.entities.data.terms.Agreement

class Terms(val terms: Agreement) : ResultMode {

    override fun equals(other: Any?): Boolean {
        return other is Terms && this.terms == other.terms
    }

    override fun hashCode(): Int {
        return terms.hashCode()
    }

    override fun toString(): String {
        return "Terms(value=$terms)"
    }
}
