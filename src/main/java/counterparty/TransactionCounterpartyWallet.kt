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

/**
 * The counterparty wallet in the screens' view-model factory's form: the contact's name, whether it
 * shows (a custodial wallet's name does) and whether tags show (another party's wallet).
 */
fun TransactionCounterpartyWallet(contactName: app.keyboard.TextResolver, isShowContactName: Boolean, isShowTags: Boolean) =
    TransactionCounterpartyWallet(nameProvider = ContactNameText(contactName), isCustodial = isShowContactName, isOther = isShowTags)

/** A contact's name as the wallet's (serializable) name provider. */
private class ContactNameText(private val name: app.keyboard.TextResolver) : TextProvider, Serializable {
    override fun getText(): app.keyboard.TextResolver = name
}
