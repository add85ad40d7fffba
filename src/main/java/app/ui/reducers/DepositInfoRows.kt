package app.ui.reducers

import app.welrazo.ExpandableItem

/** The deposit details list's first row: the screen's heading. */
data object HeaderItem : ExpandableItem

/** The deposit details list's last row: the closing note under the bank details. */
data object FooterItem : ExpandableItem
