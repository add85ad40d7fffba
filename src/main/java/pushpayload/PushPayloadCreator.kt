/*
 * Rebuilds CustomerIOParsedPushPayload from a Parcel, reading fields in the order writeToParcel
 * wrote them.
 */
package pushpayload

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PushPayloadCreator : Parcelable.Creator<CustomerIOParsedPushPayload> {

    override fun createFromParcel(input: Parcel): CustomerIOParsedPushPayload {
        // A null read falls back to an empty Bundle or an empty string, except deepLink, which
        // stays nullable.
        return CustomerIOParsedPushPayload(
            extras = input.readBundle(Bundle::class.java.classLoader) ?: Bundle(),
            deepLink = input.readString(),
            cioDeliveryId = input.readString() ?: "",
            cioDeliveryToken = input.readString() ?: "",
            title = input.readString() ?: "",
            body = input.readString() ?: ""
        )
    }

    /**
     * Required by Parcelable.Creator for typed arrays, and every slot starts null.
     */
    override fun newArray(size: Int): Array<CustomerIOParsedPushPayload?> = arrayOfNulls(size)
}
