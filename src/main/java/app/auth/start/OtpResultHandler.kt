/*
 * Routes the outcome of a request back into AuthStartViewModel. Each instance is fixed to one
 * branch by childDate, and invoke casts the result to that branch's data type or to Throwable. The
 * branches clear the typed code, update the retry and attempt timers, send effects for navigation,
 * captcha and the loader, or show error messages, all through the view model's members. An error
 * that a branch does not name is dropped without a message.
 */
package app.auth.start

import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.data.otp.CheckOtpData
import com.jalronex.domain.entities.data.otp.OtpData
import com.jalronex.domain.enums.captcha.CaptchaType
import errors.AttemptsExpiredException
import errors.AttemptsLimitException
import errors.CaptchaRequiredException
import errors.InvalidOtpException
import errors.OtpExpiredException
import errors.SessionException
import errors.TooManyRequestsException
import errors.VpnCheckRequiredException
import app.conversation.model.MessageType
import mvi.UiMessage
import network.RequestException
import app.keyboard.ErrorText as RawText
import app.keyboard.StringResource as ResourceText

/**
 * Usable wherever a (Any?) -> Unit callback is expected; a result of the wrong type for the given
 * childDate throws ClassCastException.
 */
class OtpResultHandler(private val viewModel: AuthStartViewModel, private val childDate: Int)
    : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        with(viewModel) {
            when (childDate) {
                0 -> {
                    // A successful code check clears the entered code, then continues the flow
                    // with OtpCheckedAction.
                    result as CheckOtpData
                    otp.value = ""
                    onAction(OtpCheckedAction)
                }

                1 -> {
                    val error = result as Throwable
                    // Every failed check clears the code, whatever the error.
                    otp.value = ""
                    when (error) {
                        is SessionException -> sendEffect(RestartAuthEffect)
                        is TooManyRequestsException -> {
                            // A missing retry time becomes 0L before the timer is refreshed.
                            otpCheckRetryAt = error.retryAt ?: 0L
                            updateTimer(true)
                            showMessage(UiMessage(error.message, MessageType.ERROR))
                        }
                        is InvalidOtpException, is OtpExpiredException -> showMessage(UiMessage(error.message, MessageType.ERROR))
                    }
                }

                2 -> {
                    result as Unit
                    // Success lifts the attempts limit and moves on to the geofencing check.
                    isAttemptsLimited = false
                    onAction(CheckGeofencingAction)
                }

                3 -> {
                    val error = result as Throwable
                    when (error) {
                        is AttemptsLimitException -> {
                            // Only AttemptsLimitException changes anything here; it records when
                            // attempts reset and refreshes the timer.
                            isAttemptsLimited = true
                            attemptsResetAt = error.resetAt
                            updateTimer(false)
                        }
                    }
                }

                4 -> {
                    val data = result as OtpData
                    // A new code was issued, so the loader is hidden, the resend time is stored
                    // and input focus is requested.
                    sendEffect(HideLoadingEffect)
                    otpResendAt = data.otpResendAt.j()
                    updateTimer(true)
                    updateState { state -> state.copy(focusRequested = true) }
                }

                5 -> {
                    val error = result as Throwable
                    // For a captcha request the loader stays up here and is hidden below only when
                    // the managed captcha is chosen.
                    if (error !is CaptchaRequiredException) {
                        sendEffect(HideLoadingEffect)
                    }
                    when (error) {
                        is SessionException -> sendEffect(RestartAuthEffect)
                        is TooManyRequestsException -> {
                            otpResendAt = error.retryAt ?: 0L
                            updateTimer(false)
                        }
                        is CaptchaRequiredException -> {
                            // A repeated captcha request switches to the managed captcha
                            val type = when (captchaType) {
                                // With no captcha used yet, captchaType matches neither value and
                                // the first request picks INVISIBLE. A second request finds
                                // INVISIBLE and picks MANAGED, and every later request stays
                                // MANAGED.
                                CaptchaType.INVISIBLE, CaptchaType.MANAGED -> CaptchaType.MANAGED
                                else -> CaptchaType.INVISIBLE
                            }
                            captchaType = type
                            sendEffect(ShowCaptchaEffect(type))
                            if (type == CaptchaType.MANAGED)
                                sendEffect(HideLoadingEffect)
                        }
                        is RequestException -> {
                            // A non-empty server message is shown as it is, and otherwise a
                            // resource text is used. The step then closes.
                            val description = if (!error.message.isNullOrEmpty()) {
                                RawText(error.message ?: "")
                            } else {
                                ResourceText(2131886134)
                            }
                            showMessage(UiMessage(description, MessageType.ERROR))
                            sendEffect(CloseEffect)
                        }
                    }
                }

                6 -> {
                    result as CheckGeofencingData
                    // The data is stored before any effect is sent. VPN detection is checked
                    // before country restriction, so if both are set only VpnDetectedEffect is
                    // sent.
                    geofencingData = result
                    when {
                        result.vpnDetected -> {
                            sendEffect(VpnDetectedEffect)
                        }
                        result.countryRestricted -> {
                            sendEffect(CountryRestrictedEffect)
                        }
                        else -> {
                            // With neither restriction set, authorization goes ahead with the
                            // session state and the e-mail held by the view model.
                            sendEffect(AuthorizedEffect(result.sessionState, result.sessionExpiredAt.j(), email))
                        }
                    }
                }
                else -> {
                    // Any other branch code treats the result as an error. SessionException
                    // restarts auth, the other two named errors open the VPN check or the
                    // attempts-expired screen, and any other error is ignored.
                    val error = result as Throwable
                    when (error) {
                        is SessionException -> sendEffect(RestartAuthEffect)
                        is VpnCheckRequiredException -> sendEffect(VpnCheckEffect)
                        is AttemptsExpiredException -> sendEffect(AttemptsExpiredEffect)
                    }
                }
            }
        }
    }
}
