package app.rates

// Library code that R8 merged into RateHistoryLoader.kt (a library class's Context constructor: its
// fields take the library's own constant and a library object built from the context; no project
// caller): kept verbatim, out of the build.

    /**
     * This constructor leaves repository, pairCode and both time fields at their defaults.
     */
    constructor(context: Context) {
        this.currencyFrom = context
        this.currencyTo = w3.q_2.F0
        this.historyPeriod = Br.a_2(context)
    }

