/*
 * Wraps a RiskManager, exposed to Java as the public field loggingService.
 */
package app.logging2

import app.core4.RiskManager

class LoggingHolder(
    @JvmField val loggingService: RiskManager
)
