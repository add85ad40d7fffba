/*
 * Parcelable holder for a parsed push message, whose fields are written in a fixed order that
 * PushPayloadCreator reads back.
 */
package pushpayload

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class CustomerIOParsedPushPayload(
    val extras: Bundle,
    val deepLink: String?,
    val cioDeliveryId: String,
    val cioDeliveryToken: String,
    val title: String,
    val body: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, and deepLink may be written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBundle(extras)
        out.writeString(deepLink)
        out.writeString(cioDeliveryId)
        out.writeString(cioDeliveryToken)
        out.writeString(title)
        out.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR = PushPayloadCreator()
    }
}
