/*
 * Base for text watchers that turn an EditText's typed text into values delivered as a Flow.
 * attach keeps weak references to the field and its enclosing layouts, lets a subclass configure
 * the field, posts an RTL gravity adjustment, and then registers this watcher. Registration goes
 * through a wrapping InputFieldView or AppAmountEditLayout when one exists, and directly on the
 * field otherwise. On each edit, onTextChanged clears layout errors, and afterTextChanged passes
 * the text through the subclass's convert and emits the result into a shared flow. One instance
 * holds the references from its latest attach, so it serves one field at a time.
 */
package input.format

import input.format.lambda.EditTextAction
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.input.ui.InputFieldView
import com.google.android.material.textfield.TextInputLayout
import com.jalronex.application.view.AppAmountEditLayout
import com.jalronex.application.view.edit.layout.AppEditLayout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import java.lang.ref.WeakReference

abstract class BaseTextWatcher : TextWatcher {

    /**
     * Held weakly, like the other view references, so the watcher does not keep the views alive.
     * Each get() may return null once the views are gone.
     */
    protected var editText: WeakReference<EditText>? = null
        private set

    var appEditLayout: WeakReference<AppEditLayout>? = null
        private set

    protected var formLayout: WeakReference<InputFieldView>? = null
        private set

    private var amountLayout: WeakReference<AppAmountEditLayout>? = null

    private var inputLayout: WeakReference<TextInputLayout>? = null

    /**
     * When false, the AppEditLayout error survives edits. A TextInputLayout error is cleared
     * either way.
     */
    var clearErrorsOnChange: Boolean = true

    /** While true, edits of the watched field emit no value (a screen sets it false once it collects). */
    var ignoreChanges: Boolean = false

    /**
     * The flow has no replay and one extra slot that drops the oldest value. So tryEmit never
     * suspends or fails, a slow collector sees only the latest pending value, and values emitted
     * while nobody collects are lost.
     */
    private val valueEvents = MutableSharedFlow<Any?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val values = valueEvents.asSharedFlow()

    /** The screens' names for [attach]: the text changes of editText, converted. */
    fun observe(editText: EditText): Flow<Any?> = attach(editText)

    fun textChanges(editText: EditText): Flow<Any?> = attach(editText)

    /**
     * Hook that attach runs before any listener is registered. Subclasses set the input type, key
     * listener and filters here.
     */
    open fun configure(editText: EditText) {
    }

    /**
     * Listeners are added as soon as attach runs, not when the returned flow is collected. Calling
     * it again on the same instance overwrites the stored references.
     */
    fun attach(editText: EditText): Flow<Any?> {
        this.editText = WeakReference(editText)
        // The TextInputLayout and AppEditLayout are searched anywhere above the field, but the
        // InputFieldView and AppAmountEditLayout must be its direct parent.
        this.inputLayout = editText.findParent<TextInputLayout>()
            ?.let(::WeakReference)
        this.appEditLayout = editText.findParent<AppEditLayout>()
            ?.let(::WeakReference)
        this.formLayout = (editText.parent as? InputFieldView)?.let(::WeakReference)
        this.amountLayout = (editText.parent as? AppAmountEditLayout)?.let(::WeakReference)

        configure(editText)

        // Posted rather than run inline, so it runs on the view's thread after attach returns.
        editText.post(EditTextAction(editText = editText, mode = EditTextAction.RTL_AWARE))

        // Watchers go through the wrapping layout when there is one, else straight onto the EditText.
        return when {
            // If a wrapper exists, the watcher is added to each wrapper that is present, on its
            // inner edit text and in its watcher list, instead of onto editText itself.
            this.formLayout?.get() != null -> {
                this.formLayout?.get()?.let { formLayout ->
                    formLayout.editText.addTextChangedListener(this)
                    formLayout.textWatchers.add(this)
                }
                this.amountLayout?.get()?.let { amountLayout ->
                    amountLayout.binding.amountEditText.addTextChangedListener(this)
                    amountLayout.pendingWatchers.add(this)
                }
                // A SharedFlow never completes on its own, so this cleanup runs only when the
                // collector is cancelled or fails. It then undoes both registrations.
                values.onCompletion {
                    this@BaseTextWatcher.formLayout?.get()?.let { formLayout ->
                        formLayout.editText.removeTextChangedListener(this@BaseTextWatcher)
                        formLayout.textWatchers.remove(this@BaseTextWatcher)
                    }
                    this@BaseTextWatcher.amountLayout?.get()?.let { amountLayout ->
                        amountLayout.binding.amountEditText.removeTextChangedListener(this@BaseTextWatcher)
                        amountLayout.pendingWatchers.remove(this@BaseTextWatcher)
                    }
                }
            }
            this.amountLayout?.get() != null -> {
                this.formLayout?.get()?.let { formLayout ->
                    formLayout.editText.addTextChangedListener(this)
                    formLayout.textWatchers.add(this)
                }
                this.amountLayout?.get()?.let { amountLayout ->
                    amountLayout.binding.amountEditText.addTextChangedListener(this)
                    amountLayout.pendingWatchers.add(this)
                }
                values.onCompletion {
                    this@BaseTextWatcher.formLayout?.get()?.let { formLayout ->
                        formLayout.editText.removeTextChangedListener(this@BaseTextWatcher)
                        formLayout.textWatchers.remove(this@BaseTextWatcher)
                    }
                    this@BaseTextWatcher.amountLayout?.get()?.let { amountLayout ->
                        amountLayout.binding.amountEditText.removeTextChangedListener(this@BaseTextWatcher)
                        amountLayout.pendingWatchers.remove(this@BaseTextWatcher)
                    }
                }
            }
            else -> {
                editText.addTextChangedListener(this)
                // On collector cancellation or failure, the listener is removed from the field if
                // the field is still reachable.
                values.onCompletion {
                    this@BaseTextWatcher.editText?.get()?.removeTextChangedListener(this@BaseTextWatcher)
                    this@BaseTextWatcher.amountLayout?.get()?.let {
                        it.binding.amountEditText.removeTextChangedListener(this@BaseTextWatcher)
                        it.pendingWatchers.remove(this@BaseTextWatcher)
                    }
                }
            }
        }
    }

    final override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // ignored
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The error is read first so that the setter is called only when an error is actually
        // showing.
        inputLayout?.get()?.let {
            if (it.error != null) {
                it.error = null
            }
        }

        if (clearErrorsOnChange) {
            appEditLayout?.get()?.error = null
        }
    }

    /**
     * Final, so subclasses adjust the text in onTextChanged and supply values only through
     * convert. A null Editable emits nothing.
     */
    final override fun afterTextChanged(editable: Editable?) {
        if (ignoreChanges) return
        editable?.let { convert(it.toString()).also { value -> valueEvents.tryEmit(value) } }
    }

    abstract fun convert(text: String): Any?
}

// Walks up the view tree until a parent of type T is found.
private inline fun <reified T> EditText.findParent(): T? {
    // The walk starts at the direct parent, so the field itself is never returned. It stops with
    // null when the next parent is null.
    var current = this.parent
    while (true) {
        if (current is T) return current
        current = current.parent ?: return null
    }
}
