package paymentmethods

/** The payment options of a buy, as the buy review tells them apart. */
typealias GooglePayOption = app.payment2.GooglePayMethod

internal typealias StoredCardOption = app.payment2.SavedCardPaymentMethod

typealias CardOption = app.payment2.BankCardMethod
