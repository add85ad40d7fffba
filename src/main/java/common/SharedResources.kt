package common

import android.content.Context

/** The resources every screen's view model shares: the application context its texts resolve with. */
class SharedResources(val context: Context)
