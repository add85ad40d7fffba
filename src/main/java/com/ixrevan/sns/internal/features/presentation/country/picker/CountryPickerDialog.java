/*
 * Shows a list of countries in an AlertDialog whose mode depends on the listener given to
 * Companion.newInstance, and reports the choice to that listener. onCreateDialog maps each country
 * to its name and to whether its code is among the selected codes. A MultiSelectListener then gets
 * checkboxes and an OK button, while a SingleSelectListener gets a list where one tap picks. A
 * single checked array is shared by the checkbox callback and the OK handler, so OK reports the
 * boxes ticked at that moment. onDismiss tells either kind of listener that the dialog closed.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixrevan.sns.internal.features.presentation.country.Country2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A list of countries to pick one from (single listener) or several (multi listener, starting
 * with the given codes picked). The listener lives in memory only, so a dialog restored after
 * recreation has none and closes itself.
 */
public final class CountryPickerDialog extends DialogFragment {
    /**
     * Single instance through which callers reach newInstance, as
     * CountryPickerDialog.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * The empty default means a dialog the system recreates, without going through newInstance,
     * builds zero rows instead of failing on null.
     */
    private List<Country2> countries = Collections.emptyList();
    private Set<String> selectedCodes = Collections.emptySet();
    /**
     * Held as Object because it is one of two unrelated listener types, each tested with
     * instanceof; a listener of any other type gets a dialog with no items and no callbacks.
     */
    private Object listener;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The listener is a CountryPickerDialogLauncher.MultiSelectListener or SingleSelectListener.
         */
        public final CountryPickerDialog newInstance(List<Country2> countries, Set selectedCodes, Object listener) {
            CountryPickerDialog dialog = new CountryPickerDialog();
            // Countries and codes are set on the fields and not in the arguments Bundle, so after
            // recreation they fall back to the empty defaults above.
            dialog.countries = countries;
            // A null set becomes empty, so every row starts unchecked; the set is only read
            // through contains in onCreateDialog.
            dialog.selectedCodes = selectedCodes == null ? Collections.<String>emptySet() : selectedCodes;
            dialog.listener = listener;
            return dialog;
        }

        /**
         * Bit 2 of the mask leaves the picked codes empty.
         */
        public static CountryPickerDialog newInstance$default(Companion companion, List<Country2> countries, Set selectedCodes, Object listener, int mask, Object marker) {
            // Example: mask 0 passes selectedCodes through unchanged, while mask 2 passes null,
            // which newInstance turns into the empty set; marker is not read.
            return companion.newInstance(countries, (mask & 2) != 0 ? null : selectedCodes, listener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) {
            // With no listener nothing can be reported, so the fragment stops showing the dialog
            // built below and removes itself; the state-loss variant lets this run after the host
            // has saved its state.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        // Both arrays are index-aligned with countries, so the which index from either callback
        // maps straight back to countries.get(which); example: codes [DE, FR] with selected {FR}
        // give checked [false, true].
        CharSequence[] names = new CharSequence[countries.size()];
        boolean[] checked = new boolean[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            names[i] = countries.get(i).getName();
            checked[i] = selectedCodes.contains(countries.get(i).getCode());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (listener instanceof CountryPickerDialogLauncher.MultiSelectListener) {
            CountryPickerDialogLauncher.MultiSelectListener multi = (CountryPickerDialogLauncher.MultiSelectListener) listener;
            // Writes into the array the OK handler reads; closing without OK reports nothing from
            // it.
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                // The picked list keeps the order of countries, not the order of ticking; with
                // nothing ticked the listener gets an empty list.
                List<Country2> picked = new ArrayList<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        picked.add(countries.get(i));
                    }
                }
                multi.onItemsSelected(picked);
            });
        } else if (listener instanceof CountryPickerDialogLauncher.SingleSelectListener) {
            CountryPickerDialogLauncher.SingleSelectListener single = (CountryPickerDialogLauncher.SingleSelectListener) listener;
            // A tap reports that row's country at once; this mode has no OK button and ignores the
            // checked array.
            builder.setItems(names, (dialog, which) -> single.onItemSelected(countries.get(which)));
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first so the fragment is removed as usual; then the listener hears
        // of the close, whichever way it happened, and a null listener matches neither branch.
        super.onDismiss(dialog);
        if (listener instanceof CountryPickerDialogLauncher.MultiSelectListener) {
            ((CountryPickerDialogLauncher.MultiSelectListener) listener).onDismiss();
        } else if (listener instanceof CountryPickerDialogLauncher.SingleSelectListener) {
            ((CountryPickerDialogLauncher.SingleSelectListener) listener).onDismiss();
        }
    }
}
