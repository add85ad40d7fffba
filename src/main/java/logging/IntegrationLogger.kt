package logging

import com.garvatro.components.insight.data.dto.ErrorDetails
import com.garvatro.components.interfaces.insight.LogLevel

/** Where the components' events and errors are logged. */
interface IntegrationLogger {
    fun log(level: LogLevel, message: String, details: ErrorDetails?)

    fun logWithInfo(message: String, name: String, info: String, details: ErrorDetails?)
}
