/*
 * An immutable ShareScreenEvent that carries one int, qrImageSize, and has value equality. Two
 * instances are equal exactly when their sizes match, and hashCode is built from that same int.
 */
package app.bitmap;

import app.text.StringFormatter;

public final class QrShareEvent implements ShareScreenEvent {
    public final int qrImageSize;

    public QrShareEvent(int qrImageSize) {
        this.qrImageSize = qrImageSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null or any other type gives false, because instanceof fails.
            return (obj instanceof QrShareEvent) && this.qrImageSize == ((QrShareEvent) obj).qrImageSize;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.qrImageSize);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.qrImageSize, "ShareEvent(qrImageSize=", ")");
    }
}
