package app.interactor

/** The OTP screen's interactor: the phone code's requests and check (the graph's PhoneAuthComponent builds it). */
typealias OtpScreenInteractor = app.account.ResendOtpViewModel
