package app.consent

/** The consent state object address.ui.SimpleObjectProvider id 6 builds; no caller reads it yet. */
class ConsentSettings
