/*
 * Parcelable pair of strings, written as fields 2 and 3 between beginObjectHeader and
 * finishObjectHeader. CREATOR is the platform-facing reader for it.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import app.support2.SignupScreen;

public final class StringPairPayload extends ParcelableBase {

    public static final Parcelable.Creator<StringPairPayload> CREATOR = new ParcelableCreator(4);

    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start must be handed to finishObjectHeader after the last field is written.
        int start = SignupScreen.beginObjectHeader(out, 20293);
        SignupScreen.writeString(out, 2, first);
        SignupScreen.writeString(out, 3, second);
        SignupScreen.finishObjectHeader(out, start);
    }

    public StringPairPayload() {
        super(0);
    }
}
