package getverifiedmodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias GetVerifiedModule = app.buy.FeatureModule
