package com.ixrevan.sns.core.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the SDK's alert dialogs.
 */
open class SNSAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
