package defaults

/** The component MiscProvider's type 2 (app.defaults.Defaults.defaultShape) hands out, new each get(). */
class DefaultComponent
