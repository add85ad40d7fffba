package app.interactor

/**
 * The fiat withdrawal's use case under the name app.fiat.withdraw.WithdrawViewModel casts to: the
 * graph's ObjectFactory case 18 builds it (app.fiat.FiatWithdrawalViewModel).
 */
typealias WithdrawInteractor = app.fiat.FiatWithdrawalViewModel
