package app.iban

/**
 * The IBAN picker's interactor as the account level builds it (AccountFeatureComponent's
 * referralMediator, DependencyProvider 22: the fiat wallet step over the fiat wallet mediator).
 */
typealias IbanInteractor = app.fiatwallet.FiatWalletStep
