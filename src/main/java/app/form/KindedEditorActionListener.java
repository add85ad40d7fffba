/*
 * Editor-action listener shared by three uses chosen by kind, with first and second cast to
 * per-kind types. Kind 0 runs a DeferredAction when action id 5 arrives and the FormController
 * validates, and it returns false. Kinds 1 and 2 pass both objects, the view, the action id and
 * the event to c_2.a, with two different view-state types, and return that result.
 */
package app.form;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixrevan.sns.internal.features.presentation.verification.SNSVerificationStepViewModel;

public final class KindedEditorActionListener
        implements TextView.OnEditorActionListener
{
    public final Object first;
    public final Object second;
    public final int kind;

    public KindedEditorActionListener(int i, Object first, Object second)
    {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        int kind = this.kind;
        boolean z = false;
        switch (kind)
        {
            case 0:
                FormController formController = (FormController) this.first;
                DeferredAction runnable = (DeferredAction) this.second;
                // Because of && short-circuiting, validate() runs only for action id 5. Even after
                // the action runs, false is returned, so the event is not marked as consumed.
                if (actionId == 5 && formController.validate())
                {
                    runnable.invoke();
                }
                break;
            case 1:
                z = com.ixrevan.sns.internal.features.presentation.verification.c_2.a((SNSVerificationStepViewModel.ViewState.e_2) this.first, (com.ixrevan.sns.internal.features.presentation.verification.c_2) this.second, textView, actionId, keyEvent);
                break;
            default:
                z = com.ixrevan.sns.internal.features.presentation.verification.c_2.a((SNSVerificationStepViewModel.ViewState.d_2) this.first, (com.ixrevan.sns.internal.features.presentation.verification.c_2) this.second, textView, actionId, keyEvent);
                break;
        }
        return z;
    }
}
