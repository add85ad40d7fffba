package form

import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.enums.VengaLocale

/**
 * The payout form screen's state: the two field texts, the chosen country and bank, the form's
 * flags, the options listed and the locale amounts are formatted in.
 */
data class FormState(
    val nameText: TextResolver,
    val accountText: TextResolver,
    val country: String?,
    val bank: String?,
    val isNameValid: Boolean,
    val isAccountValid: Boolean,
    val isLoading: Boolean,
    val isContinueEnabled: Boolean,
    val options: List<String>,
    val vengaLocale: VengaLocale,
) : BaseState()
