package app.keyboard

import android.content.Context

/**
 * Gives access to the app's resources through the application context it holds.
 */
class ResourcesProvider(val context: Context)
