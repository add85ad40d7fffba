package app.repository

import app.state4.EventStateHolder

/**
 * The promo use case over its events' state holder (app.rates2.ServiceFactory binding 7, the
 * graph's promoUseCaseProvider); nothing reads it yet.
 */
class PromoUseCase(val events: EventStateHolder)
