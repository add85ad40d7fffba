/*
 * Parcelable record holding a header, a label, a description and four arrays. writeToParcel writes
 * each value under its own field number, 2 through 8, between beginObjectHeader and
 * finishObjectHeader. CREATOR is the Parcelable.Creator the platform uses to read the object back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import app.support2.SignupScreen;

public final class ArrayPayload extends ParcelableBase {

    public static final Parcelable.Creator<ArrayPayload> CREATOR = new ParcelableCreator(14);

    public Header header;
    public String label;
    public String description;
    public Item[] items;
    public Action[] actions;
    public String[] tags;
    public Route[] routes;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start value returned here must be passed to finishObjectHeader after the last field.
        // Every field write has to sit between those two calls.
        int start = SignupScreen.beginObjectHeader(out, 20293);
        SignupScreen.writeParcelable(out, 2, header, flags);
        SignupScreen.writeString(out, 3, label);
        SignupScreen.writeString(out, 4, description);
        SignupScreen.writeParcelableArray(out, 5, items, flags);
        SignupScreen.writeParcelableArray(out, 6, actions, flags);
        SignupScreen.writeStringArray(out, 7, tags);
        SignupScreen.writeParcelableArray(out, 8, routes, flags);
        SignupScreen.finishObjectHeader(out, start);
    }

    public ArrayPayload() {
        super(0);
    }
}
