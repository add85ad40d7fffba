/*
 * Pairs each schema form field with the value stored in a map under that field's name, giving
 * filled-field records in the schema's order. fillFields only delegates to toFilledFields, so both
 * return the same result.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import com.ixrevan.sns.internal.features.data.model.common.FieldName;
import com.ixrevan.sns.internal.features.data.model.common.FilledFormField;
import com.ixrevan.sns.internal.features.data.model.common.FormSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class GeoFieldMapper {
    @NotNull
    public static final List<FilledFormField> fillFields(@NotNull List<? extends FormSchema.FormField> list, @NotNull Map<String, ?> map) {
        return toFilledFields(list, map);
    }

    @NotNull
    public static final List<FilledFormField> toFilledFields(@NotNull List<? extends FormSchema.FormField> list, @NotNull Map<String, ?> map) {
        // Capacity is the schema list's size, because each field adds exactly one entry.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FormSchema.FormField formField : list) {
            FieldName name = formField.getName();
            String str = null;
            // A field with no name is looked up under a null key. A missing key or a non-String
            // value leaves str null, so {"city": 5} gives a null value that is not filled.
            Object obj = map.get(name != null ? name.getValue() : null);
            if (obj instanceof String) {
                str = (String) obj;
            }
            // a field counts as filled only when its value is not blank
            arrayList.add(new FilledFormField(formField, str, !(str == null || StringsKt.isBlank(str))));
        }
        return arrayList;
    }
}
