/*
 * Internal event that loads an agreement into the terms view model.
 */
package app.ui.binding

import com.jalronex.domain.entities.data.terms.Agreement

internal data class DataEvent(
    val agreement: Agreement
) : TermsEvent
