package app.datetime

/** The date masks, also named from this package. */
typealias DateFormat = app.dateformat.DateFormat2
