package app.list

internal data class SelectableItem(val type: BackEvent3, val selected: Boolean) {
    /**
     * The labels here differ from the property names.
     */
    override fun toString(): String = "Item(type=$type, isSelected=$selected)"
}
