/*
 * Exposes EvneLorState::title as a reusable KProperty1 reference to the state's title.
 */
package app.evnelor

import ui.widgets.TextProvider
import kotlin.reflect.KProperty1

object TitlePropertyReference {

    val titleProperty: KProperty1<EvneLorState, TextProvider> = EvneLorState::title
}
