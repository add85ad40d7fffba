package menu

/** A menu's item id: the main screen's tabs (the bottom bar's items name their tab). */
typealias MenuId = app.convert.MainTab
