/*
 * List row holding the selected tab. Its fixed id means there is one header per list.
 */
package app.ui.items

data class HeaderItem(
    val selectedTab: Tab,
) : ListItem {
    override fun getId(): String = "HeaderItem"
}
