/*
 * Wraps a small action as a no-argument function, so one class serves many call sites. kind picks
 * the branch, and first and second are cast to whatever that branch needs. Several branches put an
 * identifier from second into an event and pass it to first, which acts as an event callback.
 * Others detach a layout listener, fill a Ref or send a text classification's intent. The casts do
 * not check kind, so each caller must pair a kind with matching values or a ClassCastException
 * follows.
 */
package app.zaldavex

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.textclassifier.TextClassification

import com.garvatro.address.model.AddressEditState
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem

import app.wallet.ui2.NumberKey

import kotlin.jvm.internal.Ref

import app.settings.language.LanguageSelectedEvent
import app.settings.language.SettingsLanguageItem

import app.password.ConsentCheckedChangeEvent
import app.password.PasswordCreateState

import app.settings.security.MenuItemSelected

import app.wallet.overview.CryptoWalletClickedEvent
import app.wallet.overview.CryptoWalletItem
import app.wallet.overview.FiatWalletClickedEvent
import app.wallet.overview.FiatWalletItem

/** Runs one of several small actions, chosen by [kind], on the two captured values. */
class ActionInvoker(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    /**
     * Kinds 0 to 14 are handled explicitly. Any other value, including a negative one, falls
     * through to the NumberKey branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 1, 2, 6, 11 and 12 share one shape: first is an event callback, second is the
        // source item, and only one field of that item goes into the event.
        0 -> (first as ((Any) -> Unit))(AssetClickedEvent((second as AssetItem).code))
        1 -> (first as ((Any) -> Unit))(CryptoWalletClickedEvent((second as CryptoWalletItem).cryptoWalletUuid))
        2 -> (first as ((Any) -> Unit))(FiatWalletClickedEvent((second as FiatWalletItem).fiatWalletId))

        3 -> {
            // Builds a map from each field's name to the converter's result for that field. As
            // with associate, when a name repeats only its last entry is kept.
            val converter = second as Z8.a_2
            (first as AddressEditState).fields.associate { it.name to converter.a(it) }
        }
        // Detaches the listener passed as second from the view tree observer of the view passed as
        // first.
        4 -> (first as View).getViewTreeObserver().removeOnGlobalLayoutListener(second as ViewTreeObserver.OnGlobalLayoutListener)

        5 -> {
            d1.s_2.c(first as d1.s_2)
            // second may be null, and then only the call above runs.
            val controller = second as y1.Q0_2?
            if (controller != null) {
                (controller as y1.u0_2).b()
            }
            // Unit is returned explicitly so that every branch gives invoke a value.
            Unit
        }

        6 -> (first as ((Any) -> Unit))(LanguageSelectedEvent((second as SettingsLanguageItem).language))
        // Stores the result of calling second in the shared Ref, so the caller reads it from that
        // holder rather than from invoke's return value.
        7 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as (() -> Any?)).invoke()
            Unit
        }
        8 -> V1.j_2(G.e_2.e((first as A0.k_2).x0((second as () -> v1.y_2).invoke())))
        9 -> {
            (first as w0.d_2).d.invoke(second as w0.g_2)
            Unit
        }
        10 -> {
            val context = (first as Context)
            val classification = (second as TextClassification)
            // The request code is the hash of the classified text, or 0 when there is no text.
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with that code take the new
            // intent's extras, and FLAG_IMMUTABLE marks the PendingIntent immutable.
            val pendingIntent = PendingIntent.getActivity(context, (classification.getText()?.hashCode() ?: 0), (classification.getIntent()), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // From API 34, the send carries options built from ActivityOptions.makeBasic(). A
            // cancelled intent is logged rather than thrown.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    pendingIntent.send(kotlin.reflect.jvm.internal.a_2.c(ActivityOptions.makeBasic()).toBundle())
                } else {
                    pendingIntent.send()
                }
            } catch (e: PendingIntent.CanceledException) {
                // The failure is only logged, and the branch returns Unit whether or not the send
                // worked.
                Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
            }
            Unit
        }

        // The event carries the negated flag, so each tap toggles consent. For example,
        // isConsentChecked false sends true.
        11 -> (first as ((Any) -> Unit))(ConsentCheckedChangeEvent(!(second as PasswordCreateState).isConsentChecked))

        12 -> (first as ((Any) -> Unit))(MenuItemSelected((second as SettingsSecurityMenuItem)))
        13 -> {
            // Kinds 13 and 14 differ only in where the key comes from: a raw string here and a
            // saved card's id in kind 14. Both pass the key twice to the handler taken from first.
            val handler = (first as z9.a_2).a
            val reference = (second as String)
            handler.a(C7.t_2(handler, reference, null, 6), reference)
            Unit
        }

        14 -> {
            val handler = (first as z9.a_2).a
            val item = (second as SavedCardRowItem)
            val id = item.getId()
            handler.a(C7.t_2(handler, id, null, 6), id)
            Unit
        }

        else -> (first as ((Any?) -> Unit)).invoke((second as NumberKey).value)
    }
}
