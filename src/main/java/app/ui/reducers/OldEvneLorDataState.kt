/*
 * Screen state made only of the list of expandable items passed to renderStates.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem

import app.state.BaseState

data class OldEvneLorDataState(val items: List<ExpandableItem>) : BaseState()
