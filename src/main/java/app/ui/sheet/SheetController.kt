package app.ui.sheet

import app.support.SheetContext

/** What a closable sheet hands its content: the content closes the sheet through it. */
typealias SheetController = SheetContext
