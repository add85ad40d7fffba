/*
 * Turns a list of selected country codes into country items using the form item's code-to-name
 * map, and hands them to a multi-country selection view. Input order is kept, and a code listed
 * twice is added twice.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class MultipleCountrySelectionBinder {
    public static final void populateSelectedCountries(SNSApplicantDataMultipleCountrySelectionFieldView sNSApplicantDataMultipleCountrySelectionFieldView, FormItem.CountryMultiSelect countryMultiSelect, List<String> list) {
        List<String> list2 = list;
        // A null selection is treated as empty, so the view receives an empty list and any earlier
        // selection is replaced.
        if (list == null) {
            list2 = CollectionsKt.emptyList();
        }
        Map<String, String> countries = countryMultiSelect.getCountries();
        ArrayList<CountryItem> arrayList = new ArrayList<>();
        Iterator<String> iterator = list2.iterator();
        // Codes without a known country name are skipped
        while (iterator.hasNext()) {
            String s = iterator.next();
            CountryItem country = null;
            // Example: with the map {"DE" -> "Germany"} and codes ["DE", "XX"], the loop keeps
            // only ("DE", "Germany") and drops "XX".
            String str = (String) countries.get(s);
            if (str != null) {
                country = new CountryItem(s, str);
            }
            if (country == null) continue;
            arrayList.add(country);
        }
        // The view gets a new list built on each call, never the caller's list.
        sNSApplicantDataMultipleCountrySelectionFieldView.setSelectedCountries(arrayList);
    }
}
