/*
 * Event carrying the hunt status whose button the sheet handles.
 */
package app.hunt.events

import app.melrizo.TioEvent

data class ButtonClicked(val huntState: TreasureHuntStatus2) : TioEvent
