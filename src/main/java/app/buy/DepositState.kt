package app.buy

/** The buy review's state under the name its fragment renders it by. */
typealias DepositState = ReviewBuyState
