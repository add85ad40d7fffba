package confirmmodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias ConfirmModule = app.buy.FeatureModule
