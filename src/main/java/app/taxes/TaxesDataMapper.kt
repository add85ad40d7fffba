package app.taxes

/** The taxes reporting screen's state (TaxesReportingViewModel's), under the name the view-model factory gives it. */
typealias TaxesDataMapper = app.events3.InfoScreenState
