package tracking

/** The analytics event tracker the graph's eventTrackerProvider builds. */
typealias Tracker = app.analytics2.AnalyticsHolder
