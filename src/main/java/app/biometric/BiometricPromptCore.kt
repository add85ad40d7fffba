package app.biometric

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.auth4.BiometricCallback
import com.jalronex.application.R

/**
 * The biometric sign-in of the auth screens on their activity: whether strong biometrics can be
 * used, the prompt, and the enrollment settings. (The activity helper's members of the merged
 * app.wrapper.TaggedHolder, on androidx.biometric's public API.)
 */
class BiometricPromptCore(private val activity: FragmentActivity) {

    /** True only when strong biometrics (BIOMETRIC_STRONG, 15) can authenticate now. */
    fun canAuthenticate(): Boolean =
        BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    val isBiometricAvailable: Boolean
        get() = canAuthenticate()

    /** A failed attempt and an error both call onFailure; success calls onSuccess. */
    fun showBiometricPrompt(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val executor = ContextCompat.getMainExecutor(activity)
        val prompt = BiometricPrompt(activity, executor, BiometricCallback(onFailure, onSuccess))
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_title))
            .setSubtitle(activity.getString(R.string.biometric_subtitle))
            .setDescription(activity.getString(R.string.biometric_description))
            .setNegativeButtonText(activity.getString(R.string.setup_device_security))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        // Posted to the main looper, so it runs after the current main-thread work.
        Handler(Looper.getMainLooper()).post { prompt.authenticate(promptInfo) }
    }

    /** Falls back to the general security settings when no activity handles biometric enrollment. */
    fun openBiometricEnrollSettings() {
        try {
            val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_STRONG)
            activity.startActivity(enrollIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }
}
