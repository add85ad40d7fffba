/*
 * Zero-argument action with two modes, fixed by the constructor used. Kind 0 holds a
 * FormController, a FormAction, an index and a count. It updates the visible fields, focuses the
 * field at the index if one is found, and reports the action with the view model's formId to
 * onFormAction. Kind 1 holds an ElementParser and some text and returns an error string built from
 * the parser's expected value and a slice of the text.
 */
package app.form;

import app.parser.ElementParser;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredAction
        implements Function0
{
    public final Object target;
    public final Object value;
    /**
     * In kind 0, index is a field position and count goes to updateVisibleFields; in kind 1 they
     * give the slice start and its length minus one.
     */
    public final int index;
    public final int count;
    public final int kind;

    public DeferredAction(FormController owner, int i, FormAction formAction, int i2)
    {
        this.kind = 0;
        this.target = owner;
        this.index = i;
        this.value = formAction;
        this.count = i2;
    }

    public DeferredAction(ElementParser elementParser, CharSequence charSequence, int i, int i2)
    {
        this.kind = 1;
        this.target = elementParser;
        this.value = charSequence;
        this.index = i;
        this.count = i2;
    }

    public final Object invoke()
    {
        int i = this.kind;
        int i2 = this.count;
        int i3 = this.index;
        Object obj = this.value;
        Object obj2 = this.target;
        Unit unit = Unit.INSTANCE;
        FormController formController;
        switch (i)
        {
            case 0:
                formController = (FormController) obj2;
                FormAction formAction = (FormAction) obj;
                FormController.updateVisibleFields(formController, i3, i2);
                FormField field = (FormField) CollectionsKt.L(i3, formController.fields);
                // A null lookup result is skipped, so no field gets focus but the action is still
                // reported.
                if (field != null)
                {
                    FormController.focusField(field);
                }
                NotificationSettingsViewModel viewModel = formController.viewModel;
                String userId = viewModel.formId;
                // A null action becomes a FormAction with the index and an empty string, so
                // onFormAction never gets null from here.
                if (formAction == null)
                {
                    formAction = new FormAction(i3, "");
                }
                viewModel.onFormAction.invoke(formAction, userId);
                return unit;
            default:
                ElementParser parser = (ElementParser) obj2;
                CharSequence charSequence = (CharSequence) obj;
                // The end bound is index+count+1, so count+1 characters are taken. With index 2
                // and count 3, characters 2 through 5 are taken. A range past the end of the text
                // throws IndexOutOfBoundsException.
                return "Expected " + (parser.expected) + " but got " + charSequence.subSequence(i3, i2 + i3 + 1).toString();
        }
    }
}
