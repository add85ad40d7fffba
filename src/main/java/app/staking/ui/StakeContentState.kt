package app.staking.ui

import androidx.compose.runtime.State
import app.keyboard.TextResolver
import com.jalronex.domain.entities.data.currency.Currency

/**
 * amount and isContinueButtonEnabled are derived reads of the screen state (StateSelector), so
 * only their readers recompose when they change.
 */
data class StakeContentState(
    val titleProvider: TextResolver,
    val currency: Currency.Crypto?,
    val apr: String,
    val termTitleProvider: TextResolver,
    val termValueProvider: TextResolver?,
    val termIconId: Int,
    val expirationItem: ListItem?,
    val list: List<ListItem>,
    val amount: State<Any?>,
    val balance: String,
    val isRenewalVisible: Boolean,
    val isRenewalChecked: Boolean,
    val isFlexible: Boolean,
    val renewalInfoTitleProvider: TextResolver,
    val renewalInfoTextProvider: TextResolver,
    val stakingInfoTitle: TextResolver,
    val stakingInfoText: TextResolver,
    val isContinueButtonEnabled: State<Any?>
)
