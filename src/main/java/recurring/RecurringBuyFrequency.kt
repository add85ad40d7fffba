package recurring

/** A recurring buy's frequency ("RECURRING_BUY_FREQUENCY"), under the exchange screen's name. */
typealias RecurringBuyFrequency = app.zenrirex.Frequency
