package interactors

/** The rate between two currencies, as the waiting-deposit screen reads it (the rate mediator's getRate). */
typealias RateInteractor = com.jalronex.domain.mediators.RateMediator
