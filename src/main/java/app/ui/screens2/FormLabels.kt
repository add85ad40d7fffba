package app.ui.screens2

import app.authentication.state.AuthenticationScreenStyle
import app.payments.ui.InputComponentFactory
import layout.ComponentItem
import layout.ItemAlignment

// The remember-me components' authentication screen labels, moved out of ComposeScreens.kt: they
// are built from the remember-me SDK's input component factory, which no registry serves.
/**
 * The arguments are positional, so their order must match the parameter order of
 * AuthenticationScreenStyle.
 */
fun InputComponentFactory.buildFormLabels(): AuthenticationScreenStyle =
    AuthenticationScreenStyle(
        ComponentItem(viewFactory.create(headerElement), measurer.measure(headerElement)),
        headingItem(strings.getString(2131886677)),
        headingItem(strings.getString(2131886678)),
        headingItem(strings.getString(2131886679)),
        textElement.copy(
            text = strings.getFormattedString(arrayOf("%s"), if (useAlternateLabel) 2131886684 else 2131886683),
            style = textElement.style.copy(alignment = ItemAlignment.Center)
        ).let { ComponentItem(viewFactory.create(it), measurer.measure(it)) },
        descriptionItem(strings.getString(2131886682)),
        descriptionItem(strings.getString(2131886685)),
        labelItem(strings.getString(2131886691)),
        labelItem(strings.getString(2131886686)),
        ComponentItem(viewFactory.create(separatorElement), measurer.measure(separatorElement)),
        labelItem(strings.getString(2131886650)),
        ComponentItem(viewFactory.create(spacingElement), measurer.measure(spacingElement)),
        noteElement.copy(text = strings.getString(2131886690))
            .let { ComponentItem(viewFactory.create(it), measurer.measure(it)) },
        labelItem(strings.getString(2131886689)),
        dividerItem(),
        footerItem(strings.getString(2131886706))
    )
