/*
 * TextWatcher with three modes chosen by kind. For kinds 0 and 1, last holds a field model and
 * target holds a FormField. After each edit the model is copied with the new text, the copy is
 * stored on the field, the field state is updated, and the model's text and state callbacks fire.
 * Kind 2 forwards the Editable to a StateActionHandler but drops edits that come within 20 ms of
 * the previous one. The before and on callbacks do nothing in any kind.
 */
package app.form;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import app.ui.exchange.StateActionHandler;

public final class FormTextWatcher implements TextWatcher {

    /**
     * last must be a TextField for kind 0 or a FocusedInputState for kind 1; otherwise the casts
     * in afterTextChanged throw ClassCastException.
     */
    public FormTextWatcher(FormValue fieldValue, FormField formField, int i)
    {
        this.kind = i;
        this.last = fieldValue;
        this.target = formField;
    }

    public FormTextWatcher(StateActionHandler textInputName)
    {
        // last starts as null here, so the first edit is always forwarded.
        this.kind = 2;
        this.target = textInputName;
    }

    public final int kind;

    public final Object target;

    /**
     * last holds the model for kinds 0 and 1, and the uptime in milliseconds of the previous edit
     * for kind 2.
     */
    public Object last;

    private final void beforeFirstChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSecondChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeThirdChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onFirstChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSecondChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onThirdChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.kind)
        {
            case 0:
                TextField textField = (TextField)this.last;
                // Only the text is replaced; the other arguments and trailing numbers go to
                // TextField.copy and TextSpec.copy as given.
                TextField textModel = TextField.copy(textField, TextSpec.copy(textField.state, String.valueOf(editable), 0, 0, null, null, 0, 0, 0, 0, 510), null, null, 0, 62);
                ((FormField) this.target).model = textModel;
                TextSpec textSpec = textModel.state;
                ((FormField) this.target).updateState(textSpec, true);
                // The callbacks fire on the original model, and a null text is reported as an
                // empty string.
                textField.onTextChanged.invoke((textSpec.text != null) ? textSpec.text : "");
                textField.onStateChanged.invoke(textSpec);
                return;
            case 1:
                FocusedInputState hmmStateModel = (FocusedInputState) this.last;
                FocusedInputState focusedModel = FocusedInputState.copy(hmmStateModel, Email.copy(hmmStateModel.state, String.valueOf(editable), null, null, 0, 0, 0, 0, 126), null, null, 62);
                ((FormField) this.target).model = focusedModel;
                Email emailState = focusedModel.state;
                ((FormField) this.target).updateState(emailState, true);
                // Same as kind 0: a null email is reported as "" and the state callback gets the
                // copied Email.
                hmmStateModel.onTextChanged.invoke(emailState.email != null ? emailState.email : "");
                hmmStateModel.onStateChanged.invoke(emailState);
                return;
            default:
                Long last = (Long) this.last;
                long l = SystemClock.uptimeMillis();
                // The timestamp is updated on every edit, skipped ones included. So in a burst
                // with gaps of 20 ms or less, only the first edit is forwarded: edits at 0, 15 and
                // 30 ms forward only the 0 ms one. uptimeMillis is used, so wall-clock changes
                // have no effect.
                this.last = Long.valueOf(l);
                if (last == null || Math.abs(l - last.longValue()) > 20L) {
                    ((StateActionHandler) this.target).invoke(editable);
                }
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind)
        {
            case 0:
            case 1:
            case 2:
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind)
        {
            case 0:
            case 1:
            case 2:
                return;
        }
    }
}
