/*
 * Asks the invite screen to show the terms sheet with this agreement and locale.
 */
package app.ui.screens3

import com.jalronex.domain.entities.data.terms.Agreement
import java.util.Locale

data class OpenTermsAcceptance(val agreement: Agreement, val locale: Locale) : ScreenContent
