/*
 * Deferred focus move across a FormController's fields. If clearFocus is set, it first clears
 * focus from the field at start. It then updates the visible fields with from and to, and focuses
 * the field at from if one is found. It returns Unit.
 */
package app.form;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredFocusAction implements Function0 {

  public final boolean clearFocus;

  public final FormController owner;

  public final int start;
  public final int from;
  public final int to;

  public DeferredFocusAction(boolean clearFocus, FormController owner, int start, int from, int to) {
    this.clearFocus = clearFocus;
    this.owner = owner;
    this.start = start;
    this.from = from;
    this.to = to;
  }

  public final Object invoke() {
    FormController formControllerThis = owner;
    ArrayList fields = formControllerThis.fields;
    if (clearFocus) {
      // A null result means there is no field to clear, and the rest still runs.
      View view = (FormField) CollectionsKt.L(start, fields);
      if (view != null) {
        view.clearFocus();
      }
    }
    // The order matters: visibility is updated before the lookup, so the field at from is fetched
    // after the update.
    int i = from;
    FormController.updateVisibleFields(formControllerThis, i, to);
    FormField form =
        (FormField) CollectionsKt.L(i, formControllerThis.fields);
    if (form != null) {
      FormController.focusField(form);
    }
    return Unit.INSTANCE;
  }
}
