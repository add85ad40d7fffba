package app.staking.ui

import androidx.compose.runtime.MutableState
import app.keyboard.TextResolver
import com.jalronex.domain.entities.data.currency.Currency

/**
 * amount and isContinueButtonEnabled are mutable holders, and copy() shares them, so a write
 * through one copy is seen by every copy.
 */
internal data class StakeContentState(
    val titleProvider: TextResolver,
    val currency: Currency.Crypto?,
    val apr: String,
    val termTitleProvider: TextResolver,
    val termValueProvider: TextResolver?,
    val termIconId: Int,
    val expirationItem: ListItem?,
    val list: List<String?>,
    val amount: MutableState<String?>,
    val balance: String,
    val isRenewalVisible: Boolean,
    val isRenewalChecked: Boolean,
    val isFlexible: Boolean,
    val renewalInfoTitleProvider: TextResolver,
    val renewalInfoTextProvider: TextResolver,
    val stakingInfoTitle: TextResolver,
    val stakingInfoText: TextResolver,
    val isContinueButtonEnabled: MutableState<Boolean>
)
