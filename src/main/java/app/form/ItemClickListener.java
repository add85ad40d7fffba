/*
 * Click listener for adapter items. It takes the option at the clicked position from the
 * SelectState's options and passes it, together with that state and the stored Field, to the
 * FormField's selectOption.
 */
package app.form;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
    public final SelectState owner;
    public final FormField listener;
    public final Field items;

    public ItemClickListener(SelectState selectState, Field field, FormField styledTextViewForm)
    {
        this.owner = selectState;
        this.listener = styledTextViewForm;
        this.items = field;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j)
    {
        SelectState selectState = this.owner;
        // The click position is used directly as the list index, so the adapter must list options
        // in the same order as options, or the wrong option is chosen.
        SelectOption selectOption = (SelectOption) selectState.options.get(i);
        this.listener.selectOption(selectOption, selectState, this.items);
    }
}
