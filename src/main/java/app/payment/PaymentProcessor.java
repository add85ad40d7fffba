package app.payment;

import app.di5.Provider2;

/**
 * The providers of the payment screen's view model as app.di.MediatorComponent hands them over,
 * in this order: dispatchers, pricing repository, payments repository, the two analytics
 * batchers, screen tracker and analytics session. Set once in the constructor.
 */
public final class PaymentProcessor {
    public final Provider2 dispatchers;
    public final Provider2 pricingRepository;
    public final Provider2 paymentsRepository;
    public final Provider2 primaryBatcher;
    public final Provider2 secondaryBatcher;
    public final Provider2 screenTracker;
    public final Provider2 analyticsSession;

    public PaymentProcessor(Provider2 dispatchers, Provider2 pricingRepository, Provider2 paymentsRepository,
            Provider2 primaryBatcher, Provider2 secondaryBatcher, Provider2 screenTracker, Provider2 analyticsSession) {
        this.dispatchers = dispatchers;
        this.pricingRepository = pricingRepository;
        this.paymentsRepository = paymentsRepository;
        this.primaryBatcher = primaryBatcher;
        this.secondaryBatcher = secondaryBatcher;
        this.screenTracker = screenTracker;
        this.analyticsSession = analyticsSession;
    }
}
