package ibanmodule

/** The feature module of its screens: component() builds the feature's component once. */
typealias IbanModule = app.buy.FeatureModule
