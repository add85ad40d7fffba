/*
 * Holds a Context and a PushErrorLogger together as one internal value.
 */
package app.push2

import android.content.Context
import app.push3.PushErrorLogger

internal class PushDependencies(
    val context: Context,
    val pushLogger: PushErrorLogger,
)
