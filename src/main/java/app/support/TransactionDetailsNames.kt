package app.support

import app.keyboard.TextResolver
import app.transaction.detail.TransactionState2
import com.jalronex.domain.enums.VengaLocale

// The transaction details state's fields under the names the details screen reads them by.
val TransactionState2.toolbarTitle: TextResolver get() = toolbarTitleProvider
val TransactionState2.title: TextResolver get() = titleProvider
val TransactionState2.locale: VengaLocale get() = vengaLocale
