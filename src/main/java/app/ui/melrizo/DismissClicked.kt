package app.ui.melrizo

import app.melrizo.TioEvent

/** The hunt status sheet's close control was tapped: the sheet dismisses itself. */
object DismissClicked : TioEvent
