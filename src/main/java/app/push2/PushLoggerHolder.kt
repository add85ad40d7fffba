/*
 * Holds a Logger2 property; moduleConfig is only a constructor parameter, not a property.
 */
package app.push2

import app.logging.Logger2
import io.customer.messagingpush.MessagingConfig

class PushLoggerHolder(
    val logger: Logger2,
    moduleConfig: MessagingConfig,
)
