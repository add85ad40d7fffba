package app.buycrypto2

/** Leaves the buy screen. */
object NavigateBack : DialogAction
