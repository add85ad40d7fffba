package app.binding

import androidx.appcompat.widget.AppCompatEditText
import app.keyboard.TextResolver
import app.ui.navigation2.StateView
import com.jalronex.application.view.AppAmountEditLayout
import com.jalronex.application.view.edit.layout.AppEditLayout
import com.jalronex.application.view.toolbar.AppToolbar

/** The withdraw screen's names for its views' members. */
internal val AppAmountEditLayout.amountEdit: AppCompatEditText get() = getAmountEdit()

internal val AppEditLayout.editText: AppCompatEditText get() = getEditText()

internal fun AppToolbar.setTitle(title: CharSequence?) = setTitleText(title)

/** Binds the title through the selector object TitleProperty (the other selectors are properties). */
internal fun StateView<FiatWithdrawState>.onCollectLatest(property: TitleProperty, binder: (TextResolver) -> Unit) =
    onCollectLatest(property.titleProperty, binder)
