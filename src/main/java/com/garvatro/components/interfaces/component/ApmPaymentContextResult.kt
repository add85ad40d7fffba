package com.garvatro.components.interfaces.component

/** The merchant's answer when an alternative payment method asks for a payment context. */
interface ApmPaymentContextResult
