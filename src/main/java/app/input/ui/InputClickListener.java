/*
 * Handles clicks on parts of an InputFieldView, with kind choosing the behaviour. Kind 0 forwards
 * the click to the view's codePickerListener when one is set. Kind 1 toggles password visibility.
 * Kinds 2, 3 and 4, and any other value, clear the edit text. Kind 1 reads and writes the view's
 * isHintFocusPending flag, textWatchers list, editText, mode and clearButton directly, so it
 * relies on those fields being set up before a click.
 */
package app.input.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.jalronex.application.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; each value's behaviour is given by the switch in onClick.
     */
    public final int kind;
    public final InputFieldView view;

    public InputClickListener(InputFieldView inputFieldView, int i) {
        this.kind = i;
        this.view = inputFieldView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Read at click time, so a listener set after this object is created is still
                // used; with none set, the click does nothing.
                ActionCallback actionCallback = this.view.codePickerListener;
                if (actionCallback != null) {
                    actionCallback.onAction();
                    return;
                }
                return;
            case 1:
                InputFieldView inputFieldView = this.view;
                // The flag flips on every click, even when mode is not PASSWORD; only the password
                // branch acts on it.
                boolean z = !inputFieldView.isHintFocusPending;
                inputFieldView.isHintFocusPending = z;
                ArrayList arrayList = inputFieldView.textWatchers;
                AppCompatEditText appCompatEditText = inputFieldView.editText;
                // Only password fields change their display; in other modes the flipped flag is
                // kept and the method returns.
                if (inputFieldView.mode == KeyboardMode.PASSWORD) {
                    inputFieldView.isHintFocusPending = z;
                    // Watchers are detached first so that swapping the transformation, which makes
                    // the TextView set its text again, does not reach them as an edit; they are
                    // attached again afterwards.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        appCompatEditText.removeTextChangedListener((TextWatcher) it.next());
                    }
                    PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
                    // When the flag is true, the transformation is removed and the text is shown
                    // as typed; when it is false, the characters are masked.
                    appCompatEditText.setTransformationMethod(inputFieldView.isHintFocusPending ? null : passwordTransformationMethod);
                    CharSequence text = appCompatEditText.getText();
                    // Puts the cursor at the end of the text, or at 0 when getText returns null.
                    appCompatEditText.setSelection(text != null ? text.length() : 0);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        appCompatEditText.addTextChangedListener((TextWatcher) it2.next());
                    }
                    AppCompatImageView appCompatImageView = inputFieldView.clearButton;
                    if (appCompatImageView != null) {
                        // The icon follows the new flag, ic_eye_on when text is shown and
                        // ic_eye_off when it is masked; with no clearButton, only this icon update
                        // is skipped.
                        appCompatImageView.setImageResource(inputFieldView.isHintFocusPending ? R.drawable.ic_eye_on : R.drawable.ic_eye_off);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Clears the Editable in place; a null text leaves nothing to do.
                Editable text2 = this.view.editText.getText();
                if (text2 != null) {
                    text2.clear();
                    return;
                }
                return;
            case 3:
                Editable text3 = this.view.editText.getText();
                if (text3 != null) {
                    text3.clear();
                    return;
                }
                return;
            // Covers kind 4 and any unmatched value, clearing the text the same way as kinds 2 and
            // 3.
            default:
                Editable text4 = this.view.editText.getText();
                if (text4 != null) {
                    text4.clear();
                    return;
                }
                return;
        }
    }
}
