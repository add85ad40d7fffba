/*
 * Exposes a reference to FiatWithdrawState's title property, readable from any state through get.
 */
package app.binding

import app.keyboard.TextResolver
import kotlin.reflect.KProperty1

internal object TitleProperty {
    val titleProperty: KProperty1<FiatWithdrawState, TextResolver> = FiatWithdrawState::title
}
