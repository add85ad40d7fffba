package schedulemodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias ScheduleModule = app.buy.FeatureModule
