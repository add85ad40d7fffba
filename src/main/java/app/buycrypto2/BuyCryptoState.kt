package app.buycrypto2

import app.state.BaseState

/** The buy-crypto entry screen shows fixed content (how to buy, the card and SEPA options): its state holds nothing. */
class BuyCryptoState : BaseState()
