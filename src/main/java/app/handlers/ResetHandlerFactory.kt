package app.handlers

/**
 * A no-argument function whose body its kind picks, one kind a caller:
 * 4 and 5 are HeaderInterceptor's X-Platform and X-User-Agent values, read on each request.
 */
class ResetHandlerFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The platform name the backend's other platform parameters use.
        4 -> "ANDROID"
        // The device's own HTTP agent (its Android version, model and build).
        5 -> System.getProperty("http.agent") ?: ""
        // The passcode steps' own serializers (AuthPasscodeCreate, AuthPasscodeRepeat, ForgotPasscodeCreate,
        // ForgotPasscodeRepeat read their $cachedSerializer through these).
        23 -> passcode.PasscodeEnterScenarioSerializer.Companion.stepSerializer(0)
        24 -> passcode.PasscodeEnterScenarioSerializer.Companion.stepSerializer(1)
        25 -> passcode.PasscodeEnterScenarioSerializer.Companion.stepSerializer(2)
        26 -> passcode.PasscodeEnterScenarioSerializer.Companion.stepSerializer(3)
        else -> throw IllegalArgumentException("No function of kind $kind")
    }
}
