package counterparty

import ui.widgets.TextProvider
import java.io.Serializable

/**
 * Java serialization also writes nameProvider, so it must be serializable too.
 */
data class TransactionCounterpartyWallet(
    val nameProvider: TextProvider,
    val isCustodial: Boolean,
    val isOther: Boolean,
) : Serializable
