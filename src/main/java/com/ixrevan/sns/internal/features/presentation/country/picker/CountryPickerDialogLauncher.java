/*
 * Opens the country picker dialog in multi-select or single-select mode and reports choices
 * through one of two listener interfaces. Both show overloads need the Context to be a
 * FragmentActivity and do nothing otherwise. Both also check the tag "CountryPickerDialog" first,
 * so no second dialog opens while one is attached under that tag.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixrevan.sns.internal.features.presentation.country.Country2;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class CountryPickerDialogLauncher {
    @NotNull
    public static final CountryPickerDialogLauncher INSTANCE = new CountryPickerDialogLauncher();

    public interface MultiSelectListener {
        void onDismiss();

        void onItemsSelected(@NotNull List<Country2> list);
    }

    public interface SingleSelectListener {

        /**
         * Holds an empty onDismiss body, so implementations that delegate here ignore dismissal.
         */
        abstract class DefaultImpls {
            public static void onDismiss(SingleSelectListener singleSelectListener) {
            }
        }

        void onDismiss();

        void onItemSelected(@NotNull Country2 country2);
    }

    /**
     * The raw Set is forwarded unchecked to the dialog as its second argument, alongside the list
     * and listener.
     */
    public final void show(@NotNull Context context, @NotNull List<Country2> list, Set set, @NotNull MultiSelectListener multiSelectListener) {
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // A null fragment manager or an existing fragment under the tag makes the call return
            // without showing anything.
            if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
                CountryPickerDialog.Companion.newInstance(list, set, multiSelectListener).show(supportFragmentManager, "CountryPickerDialog");
            }
        }
    }

    public final void show(@NotNull Context context, @NotNull List<Country2> list, @NotNull SingleSelectListener singleSelectListener) {
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
                // Mask 2 marks the second argument as omitted, so the dialog's own default for it
                // replaces the null passed here.
                CountryPickerDialog.Companion.newInstance$default(CountryPickerDialog.Companion, list, null, singleSelectListener, 2, null).show(supportFragmentManager, "CountryPickerDialog");
            }
        }
    }
}
