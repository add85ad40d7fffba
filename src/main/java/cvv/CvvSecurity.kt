package cvv

/** The payment option of a buy (ExchangeActivity hands it to the review as "paymenrfcfxs"). */
typealias CvvSecurity = app.payment2.PaymentMethod
