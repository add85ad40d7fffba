/*
 * Shows one view binding inside a container at a time and swaps it only when the kind of view
 * state changes. It remembers the last state and binding, so repeated calls with the same state
 * class reuse the existing views.
 */
package com.ixrevan.sns.internal.core.presentation.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitcher {

    public final ViewGroup container;

    public final Function2 onStateChanged;

    public ViewBinding binding;

    public BaseViewModel.ViewStates currentState;

    public ScreenSwitcher(ViewGroup viewGroup, Function2 function2) {
        this.container = viewGroup;
        this.onStateChanged = function2;
    }

    /**
     * In the mask, bit 4 drops the init callback and bit 8 drops the update callback. For example,
     * a mask of 12 leaves both null.
     */
    public static ViewBinding show$default(ScreenSwitcher screenSwitcher, BaseViewModel.ViewStates viewStates, Function2 function2, Function1 function1, Function1 function12, int i11, Object obj) {
        return screenSwitcher.show(viewStates, function2, (i11 & 4) != 0 ? null : function1, (i11 & 8) != 0 ? null : function12);
    }

    public final ViewBinding show(BaseViewModel.ViewStates viewStates, Function2 function2, Function1 function1, Function1 function12) {
        BaseViewModel.ViewStates viewStates2 = this.currentState;
        // Same kind of state: reuse the current binding instead of inflating again
        if (viewStates2 != null && viewStates2.getClass() == viewStates.getClass()) {
            ViewBinding viewBinding = this.binding;
            if (function12 != null && viewBinding != null) {
                function12.invoke(viewBinding);
                return viewBinding;
            }
            return viewBinding;
        }
        ViewGroup viewGroup = this.container;
        // With no container, nothing is cleared or recorded, and the remembered state stays as it
        // was.
        if (viewGroup == null) {
            return null;
        }
        viewGroup.removeAllViews();
        ViewBinding viewBinding2 = (ViewBinding) function2.invoke(LayoutInflater.from(this.container.getContext()), this.container);
        Function2 function22 = this.onStateChanged;
        if (function22 != null) {
            // The previous state is null on the first switch.
            function22.invoke(viewStates2, viewStates);
        }
        this.currentState = viewStates;
        this.binding = viewBinding2;
        // The init callback runs once for each newly inflated binding, before the update callback,
        // which runs on every call.
        if (viewBinding2 != null && function1 != null) {
            function1.invoke(viewBinding2);
        }
        if (viewBinding2 == null || function12 == null) {
            return viewBinding2;
        }
        function12.invoke(viewBinding2);
        return viewBinding2;
    }
}
