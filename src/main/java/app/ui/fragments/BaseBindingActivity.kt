/*
 * Base activity that inflates its view binding in onCreate through the constructor's function and
 * forwards touches to a hook that exists only between onResume and onPause. Activity results go to
 * every registered callback. Request 1000 is used for the authentication screen that
 * checkSessionTimeout starts, and its result calls onAuthResult. showMessage shows text through
 * the lazily built SnackbarHelper.
 */
package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.exchange2.lambda.MultiBackCallback
import app.support.ActivityClassResolver
import app.support.setImmersiveMode
import app.support2.LazyFactory
import app.ui.result.SessionMode
import app.ui2.ErrorType
import app.ui2.SnackbarHelper
import app.util2.ActivityLifecycleHook
import com.jalronex.application.ui.auth.AuthActivity
import app.keyboard.TextResolver

abstract class BaseBindingActivity<B : ViewBinding>(
    val inflate: (LayoutInflater) -> B
) : AppCompatActivity() {

    /**
     * onActivityResult iterates over a copy, so a callback can add or remove listeners while
     * results are being delivered.
     */
    val activityResultListeners = ArrayList<ActivityResultCallback>()
    /**
     * Assigned in onCreate, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: B
    var sessionTimeoutEnabled = true
    // A field: FactoryProvider (Java) reads it.
    @JvmField
    val notifier = LazyFactory.lazy(FactoryProvider(this, 0))
    private val navigator = LazyFactory.lazy(FactoryProvider(this, 1))
    // The merged class this named (fingerprint.ConfigHolder, id 7, which has no branch) holds library
    // internals only; nothing reads the value.
    val interactionTimer = Any()
    var resumeHook: ActivityLifecycleHook? = null

    open fun shouldHandleBackPress() = false

    /** The back step the activity's back callback takes when the activity does not handle back itself. */
    val backNavigator get() = BackNavigator

    open fun checkSessionTimeout(inactiveSeconds: Long) {
        // Both conditions must hold. For example, 119999 does nothing, and 120000 does nothing
        // while sessionTimeoutEnabled is false.
        if (inactiveSeconds >= 120000L && sessionTimeoutEnabled) {
             val intent = Intent(this, ActivityClassResolver.toJavaClass(AuthActivity::class))
             intent.putExtra("mode", SessionMode.LOCAL_REPEAT)
             // onActivityResult matches request code 1000 and calls onAuthResult.
             startActivityForResult(intent, 1000)
             overridePendingTransition(0, 0)
        }
    }

    open fun onAuthResult() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(15, this))
        window.setImmersiveMode(false)
        // The binding has to exist before setContentView reads binding.root.
        _binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        resumeHook = ActivityLifecycleHook(18)
    }

    override fun onPause() {
        super.onPause()
        resumeHook = null
    }

    final override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        // The hook sees the event only after normal dispatch and cannot change the returned value.
        // Outside the resumed state it is null, so it is skipped.
        resumeHook?.onTouch(event)
        return dispatchTouchEvent
    }

    open val binding: B get() = _binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val list = ArrayList(activityResultListeners)

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode == 1000) {
            onAuthResult()
        }
    }

    fun showMessage(provider: TextResolver, type: ErrorType) {
        // If the resolved text is blank or only whitespace, a string resource is shown instead.
        val message = provider.resolveText(this).toString().takeUnless { it.isBlank() } ?: getString(2131886938)
        // makeSnackbar can return null, and in that case nothing is shown.
        val snackbar = (notifier.value as SnackbarHelper).makeSnackbar(type, message)
        snackbar?.show()
    }
}
