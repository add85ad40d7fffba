package app.contracts

/**
 * What the home and wallet overview screens get as their interactor; app.account.HomeViewModel
 * implements it.
 */
interface HomeContract
