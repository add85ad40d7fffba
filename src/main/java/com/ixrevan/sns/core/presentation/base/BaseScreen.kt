package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Screen
import java.util.concurrent.atomic.AtomicInteger

/**
 * A screen of the SDK's flow. Each instance has its own id, kept in its arguments, so result and
 * argument keys of screens that share a registry or bundle stay apart.
 */
abstract class BaseScreen : Fragment() {

    abstract val viewModel: BaseViewModel

    /** The screen as analytics names it, if it is tracked. */
    open val screen: Screen? = null

    /** The document set the screen is for, if any. */
    open val idDocSetType: String? = null

    val analyticsDelegate = AnalyticsDelegate()

    val uniqueId: Int
        get() {
            val args = arguments ?: Bundle().also { arguments = it }
            if (!args.containsKey(ARG_UNIQUE_ID)) args.putInt(ARG_UNIQUE_ID, nextId.incrementAndGet())
            return args.getInt(ARG_UNIQUE_ID)
        }

    open fun getLogTag(): String = javaClass.simpleName

    companion object {

        private const val ARG_UNIQUE_ID = "sns_screen_unique_id"
        private const val RESULT_SUCCESS = "sns_result_success"
        private const val RESULT_CODE = "sns_result_code"
        private const val RESULT_TYPE = "sns_result_type"

        private val nextId = AtomicInteger()

        /** A screen's result: whether it succeeded, its code and its type. */
        fun result(success: Boolean, code: Int = 0, type: Int = 0): Bundle = Bundle().apply {
            putBoolean(RESULT_SUCCESS, success)
            putInt(RESULT_CODE, code)
            putInt(RESULT_TYPE, type)
        }

        fun isSuccess(bundle: Bundle): Boolean = extractSuccess(bundle)

        fun extractSuccess(bundle: Bundle): Boolean = bundle.getBoolean(RESULT_SUCCESS, false)

        fun extractResultCode(bundle: Bundle): Int = bundle.getInt(RESULT_CODE, 0)

        fun getResultType(bundle: Bundle): Int = bundle.getInt(RESULT_TYPE, 0)
    }
}
