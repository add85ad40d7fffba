package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.component.StandaloneComponentOption

/** The name of a component that the merchant creates, with the value the API and the logs use. */
sealed class ComponentName(val value: String) {

    /** The flow that shows every payment method of the session. */
    object Flow : ComponentName("flow")

    /** The stand-alone CVV field for a stored card. */
    class CardCvv(val option: StandaloneComponentOption) : ComponentName("card_cvv"), StandaloneComponentName

    /** The stand-alone address form. */
    class Address(val option: StandaloneComponentOption) : ComponentName("address"), StandaloneComponentName

    override fun toString(): String = value
}

/** The components that can be created on their own, outside the flow. */
sealed interface StandaloneComponentName
