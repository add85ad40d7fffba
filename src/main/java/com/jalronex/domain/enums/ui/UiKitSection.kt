/*
 * Six named sections; values() returns them in this declared order.
 */
package com.jalronex.domain.enums.ui

enum class UiKitSection {
    PRODUCT_TYPOGRAPHY,
    GRAPHIC_ELEMENTS,
    BUTTONS,
    TOGGLES,
    INPUT_AND_DROPDOWNS,
    RESULTS,
}
