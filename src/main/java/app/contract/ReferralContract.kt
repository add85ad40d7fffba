package app.contract

/**
 * What the referral screens take as their interactor (ReferralSettings implements it over the
 * referral program and consent repositories).
 */
interface ReferralContract : app.interactor.ReferralInteractor
