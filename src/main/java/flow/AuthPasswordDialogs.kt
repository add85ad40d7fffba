package flow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.auth.otp.DashboardEvent
import app.auth.otp.PasswordScreenComponent
import app.sheet2.ComposeSheetFragment
import app.support.ComponentStateUtils
import app.ui.fragments.BaseBindingActivity
import dialogs.showDialog
import forgotpassword.OtpScenario

/*
 * The sign-in password step's dialogs and its confirmation's end (AuthPasswordComponent's calls).
 */

/**
 * Shows the code sheet for [type] over the step: a confirmed code closes it and runs
 * [finishAction]; a sheet closed without a confirmed code runs [listener] ([context] is the host).
 */
fun showOtpDialog(
    fragmentManager: FragmentManager,
    context: Context,
    type: OtpScenario,
    finishAction: () -> Unit,
    listener: () -> Unit,
) {
    val dialog = OtpDialog()
    dialog.arguments = bundleOf("scenario" to type)
    dialog.finishAction = finishAction
    dialog.returnAction = listener
    dialog.showDialog(fragmentManager)
}

/**
 * The account is confirmed by e-mail: the device's e-mail app opens (nothing opens on a device
 * without one).
 */
fun completeConfirmation(context: Context) {
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No e-mail app: the step returns to start all the same.
    }
}

/** The code sheet: the forgot-password code screen (PasswordScreenComponent's) for its "scenario". */
class OtpDialog : ComposeSheetFragment() {
    internal var finishAction: (() -> Unit)? = null
    internal var returnAction: (() -> Unit)? = null
    private var isFinished = false

    private val component by lazy {
        val context = ComponentStateUtils.rememberComponentContext(this, null) { false }
        PasswordScreenComponent(
            context,
            requireActivity() as BaseBindingActivity<*>,
            requireArguments().getSerializable("scenario") as OtpScenario,
            object : DashboardEvent {
                override fun onClose() {
                    isFinished = true
                    dismiss()
                    finishAction?.invoke()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's component lives with this sheet.
        component
    }

    @Composable
    override fun renderContent() = component.render()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isFinished) returnAction?.invoke()
    }
}
