package paymentoptions

import app.payment2.PaymentEvent

/** An entry of the payment options screen's stack (app.payment2.PaymentOptionsDestination). */
typealias Destination = PaymentEvent

/** The stack's entry before the screen sets its destinations: shows nothing. */
object NoDestination : PaymentEvent()
