package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The crash shield the tensor operations report to: a class that threw once is marked crashing and
 * its operations then do nothing. The marking and reporting are the Facebook SDK's CrashShieldHandler.
 */
object CrashReporter {

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun handleThrowable(owner: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)

    // The names app.events4.EventListenerRegistry calls the same two checks by.
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = isCrashing(owner)

    @JvmStatic
    fun report(owner: Any, throwable: Throwable) = handleThrowable(owner, throwable)
}
