// Stand-in for the remember-me KMP SDK's style mapper (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package mapping

/** Maps a style to a view style. */
interface Mapper
