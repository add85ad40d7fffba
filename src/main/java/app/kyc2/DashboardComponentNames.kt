package app.kyc2

import app.ui.theme.ButtonPalette

/** A button palette's fill, under the name the dashboard's round toggle reads it. */
val ButtonPalette.background get() = container
