/*
 * Click handler for clickable annotated text. invoke takes a character offset, asks the
 * AnnotatedString for "URL"-tagged items covering that single offset, and if one exists, starts an
 * ACTION_VIEW Intent for the parsed string through the stored Context. Every type value runs the
 * same steps.
 */
package app.buy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class UrlOpener implements Function1 {
    /**
     * Picks a switch branch, but all four branches behave identically, so its value does not
     * change the result.
     */
    public final int type;
    public final AnnotatedString text;
    public final Context context;

    public UrlOpener(AnnotatedString text, Context context, int type) {
        this.type = type;
        this.text = text;
        this.context = context;
    }

    // Opens the "URL" annotation found at the clicked offset, if any.
    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // The argument must be a boxed Integer; any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int offset = (Integer) obj;
        switch (i) {
            case 0:
                // Passing the offset as both start and end limits the query to items at that one
                // character; firstOrNull returns null for an empty list, so a click on untagged
                // text starts nothing.
                I1.e_2 annotation = (I1.e_2) CollectionsKt.firstOrNull(this.text.b(offset, offset, "URL"));
                if (annotation != null) {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) annotation.a)));
                }
                return Unit.INSTANCE;
            case 1:
                I1.e_2 annotation2 = (I1.e_2) CollectionsKt.firstOrNull(this.text.b(offset, offset, "URL"));
                if (annotation2 != null) {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) annotation2.a)));
                }
                return Unit.INSTANCE;
            case 2:
                I1.e_2 annotation3 = (I1.e_2) CollectionsKt.firstOrNull(this.text.b(offset, offset, "URL"));
                if (annotation3 != null) {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) annotation3.a)));
                }
                return Unit.INSTANCE;
            default:
                I1.e_2 annotation4 = (I1.e_2) CollectionsKt.firstOrNull(this.text.b(offset, offset, "URL"));
                if (annotation4 != null) {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) annotation4.a)));
                }
                return Unit.INSTANCE;
        }
    }
}
