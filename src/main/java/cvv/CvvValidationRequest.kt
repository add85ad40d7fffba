/*
 * Carries a CVV string together with its card scheme as one value.
 */
package cvv

import com.garvatro.components.ui.model.CardScheme

data class CvvValidationRequest(
    val cvv: String,
    val cardScheme: CardScheme,
)
