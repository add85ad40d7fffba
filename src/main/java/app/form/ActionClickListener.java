/*
 * Editor-action listener that turns action id 4 from the keyboard into a click on the owning
 * form's submit button.
 */
package app.form;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ActionClickListener implements TextView.OnEditorActionListener
{
    public final FormController owner;

    public ActionClickListener(FormController formController)
    {
        this.owner = formController;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        boolean bool;
        // Any other id returns false, so the event is not consumed and default handling goes on.
        if (actionId != 4)
            bool = false;
        else
        {
            this.owner.submitButton.performClick();
            bool = true;
        }
        return bool;
    }
}
