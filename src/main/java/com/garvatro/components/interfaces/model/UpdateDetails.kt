package com.garvatro.components.interfaces.model

/** New details for a component that is already shown: the amount to pay, in minor units. */
data class UpdateDetails(val amount: Long)
