package com.garvatro.components.interfaces.model

/** Whether the card form shows the security code field for a card, or may hide it. */
enum class DisplayCvvConfiguration {
    SHOW,
    HIDE,
}
