/*
 * Enumerates six entries numbered 1 through 6 by their id.
 */
package com.jalronex.domain.enums.melrizo

enum class MelriZoType(val id: Int) {
    HUNT_ITEM_1(1),
    HUNT_ITEM_2(2),
    HUNT_ITEM_3(3),
    HUNT_ITEM_4(4),
    HUNT_ITEM_5(5),
    HUNT_ITEM_6(6),
    ;

    companion object {
        /**
         * Returns null for any order outside 1..6.
         */
        fun findByOrder(order: Int): MelriZoType? {
            return entries.find { it.id == order }
        }
    }
}
