/*
 * Effect that shows the terms of one agreement still to accept.
 */
package app.convert

import com.jalronex.domain.entities.data.terms.Agreement

data class TermsEffect(
    val agreement: Agreement,
) : Effect
