package app.support

import app.ui.theme.LocalAppTheme

/** The theme as the sheets read it (`LocalSheetTheme.current.colors.surface`): the app theme. */
val LocalSheetTheme: LocalAppTheme get() = LocalAppTheme
