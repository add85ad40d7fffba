package app.fiat

/**
 * The host of the withdrawal bank account removal sheet: the fiat wallet screen, which takes the
 * sheet's answer as a WithdrawalBankAccountRemoveConfirmedEvent (BankAccountRemovalClickListener).
 */
interface BankAccountRemovalActionListener
