// Stand-in for the remember-me KMP SDK's country picker style (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package picker

/** The style of the country picker. */
interface CountryPickerStyle
