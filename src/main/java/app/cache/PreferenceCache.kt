package app.cache

/** The cache object address.ui.SimpleObjectProvider id 9 builds; no caller reads it yet. */
class PreferenceCache
