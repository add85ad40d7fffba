/*
 * Toolbar title variant holding a name; toString prints it as WelcomeWithName.
 */
package app.convert

data class WelcomeTitleState(val name: String) : ToolbarTitleState {
	override fun toString(): String = "WelcomeWithName(name=$name)"
}
