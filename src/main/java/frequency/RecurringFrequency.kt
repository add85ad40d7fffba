package frequency

/** A recurring buy's frequency. */
typealias RecurringFrequency = app.zenrirex.Frequency
