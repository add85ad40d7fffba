package depositmodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias DepositModule = app.buy.FeatureModule
