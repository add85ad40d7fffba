/*
 * Gives each FormItem subtype a fixed integer view type by checking instanceof in a fixed order.
 * getItemViewType only delegates to resolveViewType.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.NoWhenBranchMatchedException;

public abstract class FormItemViewTypes {
    public static final int getItemViewType(FormItem formItem) {
        return resolveViewType(formItem);
    }

    /**
     * The first matching check wins, which matters if one subtype extends another. For example, a
     * FormItem.Action gives 19 and a FormItem.Title gives 0. The numbers do not follow the check
     * order (18 is tested before 12, and 20 before 19), so each number belongs to its type, not to
     * its position in this list.
     */
    public static final int resolveViewType(FormItem formItem) {
        if (formItem instanceof FormItem.ViewType4Item) {
            return 4;
        }
        if (formItem instanceof FormItem.ViewType5Item) {
            return 5;
        }
        if (formItem instanceof FormItem.ViewType6Item) {
            return 6;
        }
        if (formItem instanceof FormItem.Title) {
            return 0;
        }
        if (formItem instanceof FormItem.Subtitle) {
            return 1;
        }
        if (formItem instanceof FormItem.ViewType2Item) {
            return 2;
        }
        if (formItem instanceof FormItem.ViewType7Item) {
            return 7;
        }
        if (formItem instanceof FormItem.ViewType8Item) {
            return 8;
        }
        if (formItem instanceof FormItem.ViewType9Item) {
            return 9;
        }
        if (formItem instanceof FormItem.ViewType10Item) {
            return 10;
        }
        if (formItem instanceof FormItem.ViewType11Item) {
            return 11;
        }
        // Testing ViewType18Item here, ahead of types 12 to 17, is part of the precedence
        // described above. Moving this check could change the result for an item that matches more
        // than one type.
        if (formItem instanceof FormItem.ViewType18Item) {
            return 18;
        }
        if (formItem instanceof FormItem.ViewType12Item) {
            return 12;
        }
        if (formItem instanceof FormItem.ViewType13Item) {
            return 13;
        }
        if (formItem instanceof FormItem.ViewType14Item) {
            return 14;
        }
        if (formItem instanceof FormItem.ViewType15Item) {
            return 15;
        }
        if (formItem instanceof FormItem.ViewType16Item) {
            return 16;
        }
        if (formItem instanceof FormItem.ViewType17Item) {
            return 17;
        }
        if (formItem instanceof FormItem.ViewType20Item) {
            return 20;
        }
        if (formItem instanceof FormItem.Action) {
            return 19;
        }
        if (formItem instanceof FormItem.ViewType3Item) {
            return 3;
        }
        // An item that matches none of the checks throws NoWhenBranchMatchedException, so every
        // new subtype needs its own branch and an unused number.
        throw new NoWhenBranchMatchedException();
    }
}
