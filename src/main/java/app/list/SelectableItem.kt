package app.list

data class SelectableItem(val type: FilterType, val isSelected: Boolean) {
    /**
     * Printed as Item(...) rather than under the class name.
     */
    override fun toString(): String = "Item(type=$type, isSelected=$isSelected)"
}
