/*
 * Two swap directions, BUY and SELL, with no serialized names.
 */
package com.jalronex.domain.enums.swap

enum class Direction {
    BUY,
    SELL
}
