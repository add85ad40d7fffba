package intromodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias IntroModule = app.buy.FeatureModule
