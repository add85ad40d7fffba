package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.model.CardTypeName

/** A configuration that limits the card types a component accepts; null accepts them all. */
interface AcceptedCardTypes {
    val acceptedCardTypes: List<CardTypeName>?
}
