// Stand-in for the remember-me KMP SDK's generated resource holder (no registry serves the SDK):
// Res.string, which the SDK's string accessors extend (app/config/lazy/ResStrings.kt).
package app.config.lazy

object Res {
    object string
}
