/*
 * Parcelable record with a label, six int fields and an enabled flag. writeToParcel writes them
 * between beginObjectHeader and finishObjectHeader. CREATOR is the Parcelable.Creator the platform
 * uses to read it back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import app.support2.SignupScreen;

public final class ConfigPayload extends ParcelableBase {

    public static final Parcelable.Creator<ConfigPayload> CREATOR = new ParcelableCreator(11);

    public String label;
    public int major;
    public int minor;
    public int patch;
    public int build;
    public int revision;
    public int flags;
    public boolean enabled;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SignupScreen.beginObjectHeader(out, 20293);
        // Each int-sized field goes out as writeIntPair(field number, 4) followed by the value
        // itself. Fields 2 to 8 are written in that order.
        SignupScreen.writeIntPair(out, 2, 4);
        out.writeInt(major);
        SignupScreen.writeIntPair(out, 3, 4);
        out.writeInt(minor);
        SignupScreen.writeIntPair(out, 4, 4);
        out.writeInt(patch);
        SignupScreen.writeIntPair(out, 5, 4);
        out.writeInt(build);
        SignupScreen.writeIntPair(out, 6, 4);
        out.writeInt(revision);
        SignupScreen.writeIntPair(out, 7, 4);
        // this.flags is needed here, because the writeToParcel parameter named flags shadows the
        // field.
        out.writeInt(this.flags);
        SignupScreen.writeIntPair(out, 8, 4);
        // The boolean is stored as the int 1 or 0 under field 8.
        out.writeInt(enabled ? 1 : 0);
        // label is written last, under field 9, after all the int fields.
        SignupScreen.writeString(out, 9, label);
        SignupScreen.finishObjectHeader(out, start);
    }

    public ConfigPayload() {
        super(0);
    }
}
