/*
 * A screen action that carries an EarnTab.
 */
package app.earn

data class TabSelected(val tab: EarnTab) : ScreenAction
