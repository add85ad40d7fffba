/*
 * Defines sort orders, each carrying a fixed integer id that can be mapped back to its entry.
 */
package com.jalronex.domain.entities.data.sorting

enum class SortingOption(val id: Int) {
    ALPHABETICALLY_A_TO_Z(0),
    ALPHABETICALLY_Z_TO_A(1),
    PRICE_HIGHEST_TO_LOWEST(2),
    PRICE_LOWEST_TO_HIGHEST(3),
    PRICE_CHANGE_24H_HIGHEST_TO_LOWEST(4),
    PRICE_CHANGE_24H_LOWEST_TO_HIGHEST(5),
    VALUE_LOWEST_TO_HIGHEST(6),
    VALUE_HIGHEST_TO_LOWEST(7),
    TRADE_ONLY_FIRST(8);

    companion object {
        /**
         * Returns the first entry whose id matches, or defaultValue when none does; for example,
         * fromId(42, X) gives X.
         */
        fun fromId(id: Int, defaultValue: SortingOption): SortingOption =
            entries.find { it.id == id } ?: defaultValue
    }
}
