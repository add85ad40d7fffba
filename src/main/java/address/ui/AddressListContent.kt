/*
 * Serves as the content lambda of a lazy item list. It captures the address items with their
 * change, click and action callbacks, the enabled flag, the style and the header flag, and when
 * invoked registers those items with the given ItemListScope.
 */
package address.ui

import com.garvatro.address.model.AddressEditScreenStyle

import composables.ComposableBlock
import lazylist.ItemListScope

class AddressListContent(
    items: List<*>,
    onFieldChanged: Function2<*, *, *>,
    onItemClick: Function1<*, *>,
    enabled: Boolean,
    onAction: Function0<*>,
    style: AddressEditScreenStyle?,
    showHeader: Boolean,
) : Function1<ItemListScope, Unit> {
    val items: List<*> = items
    val onFieldChanged: Function2<*, *, *> = onFieldChanged
    val onItemClick: Function1<*, *> = onItemClick
    val enabled: Boolean = enabled
    val onAction: Function0<*> = onAction
    val style: AddressEditScreenStyle? = style
    val showHeader: Boolean = showHeader

    override fun invoke(p0: ItemListScope) {
        val items = this.items
        val size = items.size
        val itemType = ItemTypeFunction(0, items)
        val itemContent = AddressItemContent(items, onFieldChanged, onItemClick, enabled, onAction, style, showHeader)
        // The entry count comes from the list size read just above.
        p0.items(size, null, itemType, ComposableBlock(true, 2039820996, itemContent))
    }
}
