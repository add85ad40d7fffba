/*
 * Event carrying the accepted agreement from the view model back to the sheet.
 */
package app.ui.binding

import com.jalronex.domain.entities.data.terms.Agreement
import effects.UiEvent

data class AgreementAccepted(
    val agreement: Agreement
) : UiEvent
