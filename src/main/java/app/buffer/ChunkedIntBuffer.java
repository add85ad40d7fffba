package app.buffer;

import java.util.ArrayList;

// Values are stored in int[] chunks of 768 entries each.
public final class ChunkedIntBuffer {
    public ArrayList chunks;

    public final int readAt(int index) {
        // For example, index 1000 reads chunk 1 at offset 232. The chunk must already exist in
        // chunks.
        return ((int[]) chunks.get(index / 768))[index % 768];
    }

    public final void writeAt(int index, int value) {
        ((int[]) chunks.get(index / 768))[index % 768] = value;
    }
}
