package app.convert

/** No title: the toolbar shows an empty text (the state the main screen starts in). */
object EmptyTitleState : ToolbarTitleState

/** Neither a balance nor a name to greet: the toolbar shows the app's welcome title. */
object AppTitleState : ToolbarTitleState
