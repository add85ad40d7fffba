/*
 * Deferred action that, when both a bitmap and a formatted date are present, wraps them with the
 * CurrencyData into an image event and passes it to onLoaded. Kind 0 builds SaveImageClickedEvent,
 * and any other kind builds ShareImageClickedEvent.
 */
package deposit;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadTask implements kotlin.jvm.functions.Function0 {
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				// If either the bitmap or the date is null, onLoaded is not called and Unit is
				// still returned.
				if (bitmap != null) {
					String formattedDate = key;
					if (formattedDate != null) {
						SaveImageClickedEvent event = new SaveImageClickedEvent(bitmap, source, formattedDate);
						onLoaded.invoke(event);
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				if (bitmap != null) {
					String formattedDate = key;
					if (formattedDate != null) {
						// Build the event before dispatching.
						ShareImageClickedEvent event = new ShareImageClickedEvent(bitmap, source, formattedDate);
						onLoaded.invoke(event);
					}
				}
				return Unit.INSTANCE;
			}
		}
	}

	public final int kind;
	public final Bitmap bitmap;

	public final String key;
	public final CurrencyData source;

	public final Function1 onLoaded;

	public BitmapLoadTask(Bitmap bitmap, String formattedDate, CurrencyData walletMeta, Function1 onLoaded, int kind) {
		this.kind = kind;
		this.bitmap = bitmap;
		this.key = formattedDate;
		this.source = walletMeta;
		this.onLoaded = onLoaded;
	}
}
