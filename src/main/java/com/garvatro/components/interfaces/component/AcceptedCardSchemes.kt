package com.garvatro.components.interfaces.component

/** A configuration that limits the card schemes a component accepts; null accepts them all. */
interface AcceptedCardSchemes {
    val acceptedCardSchemes: List<String>?
}
