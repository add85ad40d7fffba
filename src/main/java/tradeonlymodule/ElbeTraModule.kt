package tradeonlymodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias ElbeTraModule = app.buy.FeatureModule
