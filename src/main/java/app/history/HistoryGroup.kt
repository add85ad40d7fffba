package app.history

import app.keyboard.TextResolver

/** A date group of a history list: the sticky header (StickyHeaderDecoration) shows its date. */
data class HistoryGroup(val date: TextResolver)
