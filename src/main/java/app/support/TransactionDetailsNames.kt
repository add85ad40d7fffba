package app.support

import app.keyboard.TextResolver
import app.transaction.detail.TransactionState2
import com.jalronex.domain.enums.VengaLocale

// The transaction details state's fields under the names the details screen reads them by.
val TransactionState2.toolbarTitle: TextResolver get() = toolbarTitleProvider
val TransactionState2.title: TextResolver get() = titleProvider
val TransactionState2.locale: VengaLocale get() = vengaLocale

// The transaction detail rows' parts (app.transaction.detail.TransactionState) under the names the detail list reads them by:
// the title is the tertiary flow, the value the secondary one, the extra value the primary one and the icon the revision (see Link).
fun app.transaction.detail.TransactionState.titleProvider(): TextResolver = tertiaryFlow
fun app.transaction.detail.TransactionState.subtitleProvider(): TextResolver = secondaryFlow
fun app.transaction.detail.TransactionState.additionalValue(): TextResolver? = primaryFlow
fun app.transaction.detail.TransactionState.drawableId(): Int = revision

/** Opens the link row's address in the browser (the detail list calls this only for [app.transaction.detail.Link] rows). */
fun openLink(context: android.content.Context, state: app.transaction.detail.TransactionState) {
    val link = (state as app.transaction.detail.Link).link
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
}
