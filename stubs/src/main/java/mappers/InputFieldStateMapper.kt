// Stand-in for the remember-me KMP SDK's input field state mapper (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package mappers

/** Maps an input field's state to its view state. */
interface InputFieldStateMapper
