/*
 * Adapts four static methods of ModuleMessagingInApp to one Function1. The kind, fixed at
 * construction, picks which method invoke forwards to, together with the held module.
 */
package app.messaging.inapp;

import messaging.InAppAction;
import messaging.InAppEvent;
import messaging.InAppPolicy;
import messaging.InAppRoute;

import io.customer.messaginginapp.ModuleMessagingInApp;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"squid:S100", "WeakerAccess", "unused"})
public final class ModuleMessagingDispatcher implements Function1
{
    public final int kind;
    public final ModuleMessagingInApp module;


    public ModuleMessagingDispatcher(final ModuleMessagingInApp module, final int kind)
    {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke(final Object p1)
    {
        // kind 0, 1 and 2 select a, b and c. Any other value, including negatives, falls through
        // to d. The argument is cast to the matching type, so a mismatched p1 throws
        // ClassCastException.
        switch (kind)
        {
            case 0: return ModuleMessagingInApp.a(module, (InAppEvent) p1);
            case 1: return ModuleMessagingInApp.b(module, (InAppPolicy) p1);
            case 2: return ModuleMessagingInApp.c(module, (InAppAction) p1);

            default: return ModuleMessagingInApp.d(module, (InAppRoute) p1);
        }
    }
}
