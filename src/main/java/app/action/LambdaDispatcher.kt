/*
 * Bundles many small actions behind one function object. The constructor's kind picks a branch in
 * invoke, and payload is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException. Most branches wrap a value read from the payload in a result object, build a
 * message string, or look up a service or view. Others change the payload and return Unit. Because
 * kind and payload are vals, each instance always runs the same branch.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.h0_2
import androidx.recyclerview.widget.RecyclerView
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.payment.PaymentActivity
import config.ChildConfig
import config.StartConfig
import dialog.SheetDialog
import app.support.O4_2
import app.support.Q6_2
import app.support.t5_2
import event.EventHandler
import app.earn.ScreenAction
import failure.ValidationFailure
import holder.ContextHolder
import host.ComponentHost
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.descriptors.SerialDescriptor
import marker.BodyMarker
import app.conversation.model.Conversation
import model.ConversationOwner
import result.ArgumentResult
import app.core.ErrorHolder
import result.ErrorResultB
import app.core.FailureResult
import result.FirstConversationResult
import result.OwnerResult
import result.PairResult
import app.core.ResultHolder
import result.ValueResult
import app.activity.ActivityHolder
import status.LookupStatus
import app.validation2.ExpiryDateValidator
import app.feature.y9.RememberMeViewModel
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.conversation.textcell.TextCellView
import androidx.core.os.bundleOf

class LambdaDispatcher(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 28 have their own branches; any other value, including a negative one, runs
        // the last branch, which treats payload as an EventHandler.
        return when (kind) {
            // Unwraps the ResultHolder's value as a Conversation; kind 4 builds the same wrapper
            // from a different payload type.
            0  -> { val r = payload as DeviceProbe; ErrorResultB((r.result as ResultHolder).value as Conversation) }
            1  -> { val r = payload as OwnerResultSource; OwnerResult((r.result as ResultHolder).value as ConversationOwner) }
            2  -> { val c = payload as PairSource; PairResult(c.first, c.second) }
            // first() throws NoSuchElementException when the owner has no conversations.
            3  -> { val b = payload as ConversationOwner; FirstConversationResult(b.conversations.first() as Conversation) }
            4  -> { val r = payload as ConversationResultSource; ErrorResultB((r.result as ResultHolder).value as Conversation) }
            5  -> { val c = payload as ValueSource; ValueResult(c.value) }
            6  -> { val r = payload as ArgumentSource; ArgumentResult(r.value) }
            7  -> { val c = payload as FailureSource; FailureResult((c.result as ErrorHolder).error) }
            // getSystemService may return null, and that null is returned unchanged.
            8  -> { val h = payload as StackTraceFormatter; (h.context as Context).getSystemService(ConnectivityManager::class.java) }
            9  -> {
                val h = payload as TextCellView
                // Only treat it as a click when no text is selected
                if (h.b.selectionStart == -1 && h.b.selectionEnd == -1) {
                    h.a.a.invoke(h.b.text.toString())
                }
                Unit
            }
            10 -> { val v = payload as ExpiryDateValidator; ValidationFailure("ValidationError:1001", v.strings.getString(2131886630)) }
            11 -> {
                val c = (payload as ContextHolder).context as Context
                cc.a_2(c, cc.a_2.i, Kb.b_2.a, Kb.e_2.b)
            }
            // This branch and the next only build the message text; nothing is thrown here.
            12 -> "Unexpected end of input: yet to parse ${(payload as Tq.g_2).b()}"
            13 -> { val g = payload as Tq.q_2; "Unexpected end of input: yet to parse '${g.a}'" }
            14 -> { val h = payload as MessageLogView; h.i = true; Unit }
            15 -> (payload as BodyMarker).resolve()
            // Throws IllegalArgumentException, without calling h.a.a, while h.d is still null.
            16 -> { val h = payload as V0.a_2; h.a.a(h, h.d ?: throw IllegalArgumentException("Value should be initialized")) }
            17 -> {
                val h = payload as V0.i_2
                kotlin.collections.M_2.d()
                // Starts from an empty bundle so the result holds only what h.b.b puts into it.
                val r = bundleOf(*emptyArray<Pair<String, Any?>>())
                h.b.b(r)
                // A bundle left untouched yields null rather than an empty Bundle.
                if (!r.isEmpty) r else null
            }
            18 -> {
                val g = payload as W0.q_2
                // The whole pass runs again for as long as g.c() returns true, and that check is
                // made after the lock is released.
                do {
                    synchronized(g.g) {
                        // g.c marks a pass in progress, so a nested call on the same thread, for
                        // example from onChanged, skips the body instead of processing the entries
                        // twice.
                        if (!g.c) {
                            g.c = true
                            try {
                                val o = g.f
                                val content = o.a
                                val t = o.c
                                var i = 0
                                // Visits only the first o.c entries of o.a, and any slots past
                                // that count are ignored.
                                while (i < t) {
                                    val entry = content[i] as W0.p_2
                                    val set = entry.g
                                    val onChanged = entry.a
                                    val elements = set.b
                                    val metadata = set.a
                                    // The last metadata word is never scanned: with 3 words
                                    // lastGroup is 1, so only groups 0 and 1 are read, and an
                                    // array shorter than 2 words skips the scan.
                                    val lastGroup = metadata.size - 2
                                    // Walks the metadata groups, eight slots each, and notifies every occupied slot
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A group is skipped only when every byte has its top
                                            // bit set and its lowest bit clear; any other word is
                                            // scanned byte by byte.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 slots before the last group and 7 in it:
                                                // with lastGroup 1, group 0 gives (0-1).inv() = 0,
                                                // so 8, while group 1 gives 0.inv() = -1, whose ushr
                                                // 31 is 1, so 7.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // A byte below 128 marks an occupied slot, and its
                                                    // element index is group*8+slot, so group 1 slot 2
                                                    // reads elements[10].
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the final group has fewer than 8 slots, so
                                                // the scan ends there.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // set.e() runs after each entry's slots are visited, even when
                                    // none were occupied.
                                    set.e()
                                    i++
                                }
                            } finally {
                                // Reset in finally so an exception from onChanged does not leave
                                // every later pass skipped.
                                g.c = false
                            }
                        }
                    }
                } while (g.c())
                Unit
            }
            19 -> { val h = payload as ComponentHost; h.component.state.value }
            20 -> { (payload as PaymentActivity).run { onBackPressedDispatcher.d() }; Unit }
            21 -> { (payload as SheetDialog).dismiss(); Unit }
            22 -> {
                val scope = payload as RememberMeViewModel
                val so = scope.input
                // Empty input text counts as no input, and the branch then returns Unit without
                // changing state.
                val selected = so.text.flow.value.takeIf { it.isNotEmpty() }
                if (selected != null) {
                    val scheme = scope.selection.selected.flow.value
                    if (scheme != null) {
                        // Takes the first hint whose b equals the selected scheme; with no match
                        // nothing changes.
                        val hint = so.hints.flow.value.firstOrNull { it.b == scheme }
                        if (hint != null) {
                            val networkHint = hint.a
                            val uiState = scope.uiState
                            // Loops until j returns true for the value just read, storing a copy
                            // with status PENDING, the flag true and the third field null.
                            while (true) {
                                val current = uiState.value
                                if (uiState.j(current, current.copy(LookupStatus.PENDING, true, null))) break
                            }
                            // Any previous job gets e(null) before the new one replaces it in
                            // lookupJob.
                            scope.lookupJob?.e(null)
                            scope.lookupJob = Cq.G_2.B(h0_2.j(scope), null, null, L9.s_2(scope, networkHint, selected, null), 3)
                        }
                    }
                }
                Unit
            }
            23 -> app.secureprefs.EncryptedPrefs.aliasCacheOf(payload as app.secureprefs.EncryptedPrefs)
            24 -> {
                val r = payload as Xr.a_2
                val scope = r.b
                (scope.a as Ae.b_2).l("|- (-) Scope - id:'_root_'")
                val linked = r.c
                val linkedIterator = linked.iterator()
                if (linkedIterator.hasNext()) {
                    // A non-empty linked collection stops the teardown with the exception mn.a_2.d
                    // builds, before e, d or the factories are touched.
                    throw mn.a_2.d(linkedIterator)
                }
                linked.clear()
                // Sets r.e, clears the collection d still refers to, if any, and then drops d.
                r.e = true
                r.d?.get()?.let { (it as kotlin.collections.r_2).clear() }
                r.d = null
                (scope.c as Vr.b_2).run {
                    val factories = ((a.d as Xn.c_2).c as ConcurrentHashMap<*, *>).values.toTypedArray()
                    val scoped = ArrayList<Any>()
                    // Nothing is collected from the factories, so the list stays empty
                    for (factory in factories) {
                    }
                    val scopedIterator = scoped.iterator()
                    if (scopedIterator.hasNext()) {
                        throw mn.a_2.d(scopedIterator)
                    }
                    // The "_root_" entry is removed from c only after the scoped check passes.
                    c.remove("_root_")
                }
                Unit
            }
            25 -> { val h = payload as AuthActivity; O4_2.b(Q6_2.c(h), h.authSerializer, ChildConfig.serializer(), StartConfig, true, h::createChild) }
            26 -> {
                val h = payload as Yq.d_2
                // Builds a polymorphic descriptor with no element descriptors, and the next line
                // passes it with h.a to ar.b_2, whose result is returned.
                val descriptor = t5_2.e("kotlinx.serialization.Polymorphic", ar.c_2.b, arrayOf<SerialDescriptor>(), Vh.a_2(21, h))
                ar.b_2(descriptor, h.a)
            }
            27 -> { val h = payload as ActivityHolder; (h.activity as Activity).finish(); Unit }
            // Returns the RecyclerView found under that id, or null when the view holds none.
            28 -> { val h = payload as ConversationsListView; h.findViewById<RecyclerView>(2131363024) }
            else -> { val h = payload as EventHandler; h.onAction(ScreenAction.PRIMARY); Unit }
        }
    }
}
