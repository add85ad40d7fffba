/*
 * A character scanner over an in-memory string that reads through a sliding window of at most 4096
 * chars held in buffer. Each reading or peeking method calls fill first, and fill slides the
 * window forward once position reaches windowLimit, so position is always an index into buffer.
 * Reads move position past what they return, while peeks leave it where it is. Short results share
 * instances through a 128-slot string cache. Matches and searches see only the current window.
 */
package app.xml;

import exceptions.ReadException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;

public final class Scanner {
    /**
     * When the buffer is full, sliding at this point keeps at least 4096 - 3072 = 1024 chars of
     * lookahead loaded.
     */
    private static final int BUFFER_THRESHOLD = 3072;
    /**
     * Strings longer than this bypass the cache.
     */
    private static final int MAX_CACHED_STR_LEN = 12;
    private static final int MAX_READ_AHEAD = 4096;
    /**
     * A power of two, so a hash masked with 127 gives a slot index.
     */
    private static final int MAX_STRING_CACHE = 128;
    /**
     * Number of input chars before buffer[0]; adding position gives the absolute input offset.
     */
    public int baseOffset;
    /**
     * Count of valid chars in buffer; later slots may still hold chars from an earlier window.
     */
    public int bufferLength;
    public final char[] buffer;
    /**
     * Reset to 0 whenever fill loads a new window.
     */
    public int markPosition;
    public int position;
    public final StringReader reader;
    /**
     * Slots indexed by a masked hash of the chars; each slot keeps the last string stored in it.
     */
    public final String[] stringCache;
    /**
     * Starts at 0, so the first call to fill always loads a window.
     */
    public int windowLimit;

    public Scanner(String input) {
        StringReader inputReader = new StringReader(input);
        this.stringCache = new String[MAX_STRING_CACHE];
        // fill repositions the reader with mark and reset, so a reader without mark support is
        // rejected here.
        if (!inputReader.markSupported()) {
            throw new IllegalArgumentException("Must be true");
        }
        this.reader = inputReader;
        this.buffer = new char[MAX_READ_AHEAD];
        // Loads the first window right away, because position 0 is not below the starting
        // windowLimit of 0.
        this.fill();
    }

    // Returns a string for the given chars, reusing a cached instance for short strings
    public static String cachedString(char[] charBuf, String[] stringCache, int offset, int length) {
        // Lengths above 12 skip the cache, and a zero or negative length yields an empty string.
        int hash = length;
        if (hash > MAX_CACHED_STR_LEN) {
            return new String(charBuf, offset, length);
        }
        if (hash < 1) {
            return "";
        }
        // Uses Java's String hash recurrence; for example, "ab" gives 97*31+98 = 3105, and 3105 &
        // 127 = 33 picks slot 33.
        int hash2 = 0;
        int i = 0;
        for (int off = offset; i < length; off++) {
            hash2 = (hash2 * 31) + charBuf[off];
            i++;
        }
        int index = (stringCache.length - 1) & hash2;
        String cached = stringCache[index];
        if (cached == null) {
            String str = new String(charBuf, offset, length);
            stringCache[index] = str;
            return str;
        }
        // On equal length, compare char by char and return the cached instance only when all chars
        // match, so repeated text shares one String.
        if (length == cached.length()) {
            int off2 = offset;
            int i2 = 0;
            hash = length;
            while (true) {
                int hash32 = hash;
                hash = hash32 - 1;
                if (hash32 == 0) {
                    return cached;
                }
                int off3 = off2 + 1;
                char c = charBuf[off2];
                int off2_inc2 = i2 + 1;
                char charAt = cached.charAt(i2);
                if (c != charAt) {
                    break;
                }
                off2 = off3;
                i2 = off2_inc2;
            }
        }
        // A different length or a mismatched char replaces the slot's old entry with the new
        // string.
        String str2 = new String(charBuf, offset, length);
        stringCache[index] = str2;
        return str2;
    }

    public final void advance() {
        this.position++;
    }

    // Refills the buffer from the reader once the position has passed the window limit
    public final void fill() {
        Reader readerHandle = this.reader;
        int cursor = this.position;
        // Below the limit the window stays as it is, so calls between refills do no work.
        if (cursor >= this.windowLimit) {
            try {
                // After the previous reset the reader sits at the old window start, so skipping
                // position chars moves it to the current char.
                readerHandle.skip(cursor);
                // Marks the new window start before reading and then resets to it, so the next
                // fill can skip relative to this start.
                readerHandle.mark(MAX_READ_AHEAD);
                int readCount = readerHandle.read(this.buffer);
                readerHandle.reset();
                // When read returns -1 the window fields keep their old values.
                if (readCount != -1) {
                    this.bufferLength = readCount;
                    // For example, with 10000 input chars the first window holds chars 0-4095.
                    // Once position reaches 3072, the next fill loads chars 3072-7167, sets
                    // baseOffset to 3072 and moves position to 0.
                    this.baseOffset += this.position;
                    this.position = 0;
                    this.markPosition = 0;
                    // A short final read sets the limit to its own length.
                    this.windowLimit = readCount > BUFFER_THRESHOLD ? BUFFER_THRESHOLD : readCount;
                }
            } catch (IOException exception) {
                // IOException is rethrown unchecked, wrapped as ReadException.
                throw new ReadException(exception);
            }
        }

    }

    public final char readChar() {
        this.fill();
        int idx = this.position;
        // Past the end this returns char 65535, yet position still moves forward by one.
        char c = idx >= this.bufferLength ? (char) 65535 : this.buffer[idx];
        this.position++;
        return c;
    }

    public final String readWord() {
        this.fill();
        int start = this.position;
        while (true) {
            int p = this.position;
            if (p >= this.bufferLength) {
                break;
            }
            char[] cArr = this.buffer;
            char c = cArr[p];
            // ASCII letters pass the range checks before Character.isLetter is consulted for other
            // scripts. The word ends at the first non-letter or at the end of the window.
            if (c < 'A' || c > 'Z') {
                char c2 = cArr[p];
                if (c2 < 'a' || c2 > 'z') {
                    if (!Character.isLetter(cArr[p])) {
                        break;
                    }
                }
            }
            this.position++;
        }
        int count = this.position - start;
        return cachedString(this.buffer, this.stringCache, start, count);
    }

    public final String readUntilChar(char c) {
        this.fill();
        int offset = this.position;

        // searchOffset counts from position and stays -1 when c is not in the window.
        int searchOffset = -1;
        while (offset < this.bufferLength) {
            if (c == this.buffer[offset]) {
                searchOffset = offset - this.position;
                break;
            }
            offset++;
        }

        int consumed = searchOffset;
        // When c is found, the text before it is returned and position is left on c. For example,
        // the window "abc<d" with c '<' gives "abc" and position 3.
        if (consumed != -1) {
            String textSegment = cachedString(this.buffer, this.stringCache, this.position, consumed);
            this.position += consumed;
            return textSegment;
        }

        this.fill();

        // When c is not found, the rest of the window is returned and position moves to its end;
        // text beyond the window is not included.
        String fallbackSegment = cachedString(this.buffer, this.stringCache, this.position, this.bufferLength - this.position);
        this.position = this.bufferLength;

        return fallbackSegment;
    }

    public final String readUntilAny(char... characters) {
        this.fill();
        int start = this.position;
        int length = this.bufferLength;
        // Stops at the first char equal to any of characters and leaves position on it; an empty
        // array consumes the whole window.
        outer:
        while (this.position < length) {
            for (char ch : characters) {
                if (this.buffer[this.position] == ch) {
                    break outer;
                }
            }
            this.position++;
        }
        int p = this.position;
        String str = "";
        // Returns an empty string when position did not move.
        if (p > start) {
            str = cachedString(this.buffer, this.stringCache, start, p - start);
        }
        return str;
    }

    // The characters must be sorted, as they are looked up by binary search
    public final String readUntilSorted(char... characters) {
        this.fill();
        int start = this.position;

        // offset only bounds the loop; it moves in step with position, so the char tested is
        // always the one at position.
        for (int offset = this.position; offset < this.bufferLength; offset++) {
            if (Arrays.binarySearch(characters, this.buffer[this.position]) >= 0) {
                break;
            }
            this.position++;
        }

        // As in readUntilAny, position is left on the char that stopped the scan.
        int endOffset = this.position;
        if (endOffset <= start) {
            return "";
        }

        String segment = cachedString(this.buffer, this.stringCache, start, endOffset - start);
        return segment;
    }

    public final char peekChar() {
        this.fill();
        int offset = this.position;
        // Gives the same end marker as readChar without moving position.
        return offset >= this.bufferLength ? (char) 65535 : this.buffer[offset];
    }

    public final boolean isEof() {
        // Calling fill first loads the next window before the end test, in case the current one
        // can still slide.
        this.fill();
        return this.position >= this.bufferLength;
    }

    public final boolean matchExact(String expectedString) {
        this.fill();
        this.fill();
        int segmentLen = expectedString.length();
        // The whole string must fit inside the window; if fewer chars remain, this fails without
        // comparing. An empty string matches and consumes nothing.
        if (segmentLen <= this.bufferLength - this.position) {
            for (int i = 0; i < segmentLen; i++) {
                char expected_char = expectedString.charAt(i);
                int offset = this.position + i;
                if (expected_char != this.buffer[offset]) {
                    return false;
                }
            }
            int p = this.position;
            this.position = expectedString.length() + p;
            return true;
        }
        return false;
    }

    public final boolean matchIgnoreCase(String expected) {
        this.fill();
        int len = expected.length();
        if (len > this.bufferLength - this.position) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            // Compares the upper-case forms char by char, so "cdata" matches "CDATA". Position
            // moves past the text only when every char agrees.
            char upper_expect = Character.toUpperCase(expected.charAt(i));
            char upper_read = Character.toUpperCase(this.buffer[this.position + i]);
            if (upper_expect != upper_read) {
                return false;
            }
        }
        this.position += expected.length();
        return true;
    }

    public final boolean peekIs(char c) {
        boolean isTarget = false;
        // isEof runs fill and guards the buffer index before the comparison.
        if (!this.isEof() && this.buffer[this.position] == c) {
            isTarget = true;
        }
        return isTarget;
    }

    public final boolean matchAny(char... chars) {
        if (this.isEof()) {
            return false;
        }
        this.fill();
        // Tests the char at position against each candidate without consuming it.
        char c = this.buffer[this.position];
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char match_char = chars[i];
            if (match_char == c) {
                return true;
            }
        }
        return false;
    }

    public final boolean peekLetter() {
        boolean result = false;
        if (this.isEof()) {
            return false;
        }
        // Same letter test as readWord, applied to one char without consuming it.
        char c = this.buffer[this.position];
        if (('A' <= c) && (c <= 'Z')) {
            result = true;
        } else {
            if (('a' <= c) && (c <= 'z')) {
                result = true;
            }
            if (!result && Character.isLetter(c)) {
                result = true;
            }
        }
        return result;

    }

    // Returns the offset of str from the current position, or -1 if it is not in the buffer
    public final int findString(String str) {
        this.fill();
        // str must be non-empty, because charAt(0) throws on an empty string. The scan jumps to
        // each occurrence of the first char, then checks the rest; position never moves.
        char other = str.charAt(0);
        int index = this.position;

        while (index < this.bufferLength) {
            if (other != this.buffer[index]) {
                do {
                    index++;
                } while (index < this.bufferLength && other != this.buffer[index]);
            }

            int endIndex = index + str.length();
            // A candidate too close to the window end to hold all of str is passed over.
            if (index < this.bufferLength && endIndex <= this.bufferLength) {
                int matchIndex;
                for (matchIndex = index + 1; matchIndex < endIndex && str.charAt(matchIndex - index) == this.buffer[matchIndex]; matchIndex++) {
                }

                if (matchIndex == endIndex) {
                    // For example, in the window "ab-->" at position 0, findString("-->") jumps to
                    // index 2, matches both following chars and returns 2.
                    return index - this.position;
                }
            }
            index = index + 1;

        }
        return -1;
    }

    public final void retreat() {
        // No bounds check is made; this is valid only while position is above 0 in the current
        // window.
        this.position--;
    }

    @Override
    public final String toString() {
        // Shows the unread rest of the current window without calling fill or moving position.
        return new String(this.buffer, this.position, this.bufferLength - this.position);
    }
}
