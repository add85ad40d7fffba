package app.ui.currency

/** The currency code picker's background look (the edit layouts' name for it). */
typealias CodePickerBackgroundMode = CurrencyBackgroundMode
