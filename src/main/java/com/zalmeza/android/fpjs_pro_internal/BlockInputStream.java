/*
 * Decrypts a stream of 8-byte blocks as it is read. fillBlock pulls one full block from the
 * buffered source, transformBlock runs it through CommonUtils.decryptBlock with the round keys
 * held by the ProfileOtpContinuation, and read, skip and available hand out the decoded bytes one
 * at a time. In mode 2 each decrypted block is XORed with the previous ciphertext block; the first
 * block uses the eight bytes given to the constructor. One byte of lookahead in nextByte tells
 * fillBlock whether the current block is the last, and the last byte of that final block gives the
 * number of padding bytes to drop.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream extends FilterInputStream {
    private int afterNuller;
    private byte[] block;
    private ProfileOtpContinuation cipher;
    /**
     * decodedPos equal to 8 means the block is used up and fillBlock must read the next one;
     * decodedSize drops below 8 only for the final block.
     */
    private int decodedPos;
    private int decodedSize;
    private byte[] lastBlock;
    /**
     * A value of 2 selects chained decryption through lastBlock and savedBlock; any other value
     * decrypts each block on its own.
     */
    private int mode;
    /**
     * Holds the one-byte lookahead from the source. Integer.MAX_VALUE means nothing has been read
     * yet, and -1 means the source is exhausted.
     */
    private int nextByte;
    private final int pad;
    private final int padEnabled;
    private int[] output;
    private byte[] savedBlock;
    private final int zeroMinRounds;

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public final int read() throws IOException {
        fillBlock();
        int i = this.decodedPos;
        if (i >= this.decodedSize) {
            return -1;
        }
        byte[] bArr = this.block;
        this.decodedPos = i + 1;
        return bArr[i] & 255;
    }

    private BlockInputStream(InputStream inputStream, int[] iArr, byte[] bArr, int i, boolean z, int i2, byte b) {
        super(new BufferedInputStream(inputStream, 4096));
        this.afterNuller = 1;
        this.nextByte = Integer.MAX_VALUE;
        // The round count is clamped to the range 3..16, so 2 becomes 3 and 20 becomes 16.
        this.zeroMinRounds = Math.min(Math.max(i, 3), 16);
        this.block = new byte[8];
        this.lastBlock = new byte[8];
        this.savedBlock = new byte[8];
        this.output = new int[2];
        // Starting both values at 8 marks the buffer as empty, so the first read triggers
        // fillBlock.
        this.decodedPos = 8;
        this.decodedSize = 8;
        this.mode = i2;
        if (i2 == 2) {
            System.arraycopy(bArr, 0, this.lastBlock, 0, 8);
        }
        this.cipher = new ProfileOtpContinuation(this.zeroMinRounds, iArr, true);
        // pad and padEnabled are equal, so fillBlock takes the branch that decrypts every block.
        this.pad = 100;
        this.padEnabled = 100;
    }

    public BlockInputStream(InputStream inputStream, int[] iArr, byte[] bArr, int i, boolean z, int i2) {
        this(inputStream, iArr, bArr, i, false, i2, (byte) 0);
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = i + i2;
        for (int i4 = i; i4 < i3; i4++) {
            fillBlock();
            int i5 = this.decodedPos;
            if (i5 >= this.decodedSize) {
                // Hitting the end before any byte was copied reports -1. Otherwise the method
                // returns the count copied so far: with i2=10 and a stop at i4=i+4, it returns 4.
                if (i4 == i) {
                    return -1;
                }
                return i2 - (i3 - i4);
            }
            byte[] bArr2 = this.block;
            this.decodedPos = i5 + 1;
            bArr[i4] = bArr2[i5];
        }
        return i2;
    }

    private int fillBlock() throws IOException {
        // Primes the lookahead on the first call only.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // Refills only once the current block has been fully consumed.
        if (this.decodedPos == 8) {
            int i = this.nextByte;
            this.block[0] = (byte) i;
            if (i >= 0) {
                int i2 = 1;
                // Keeps reading until the block holds 8 bytes or the source returns nothing; a
                // short block then throws.
                do {
                    int read = this.in.read(this.block, i2, 8 - i2);
                    if (read <= 0) {
                        break;
                    }
                    i2 += read;
                } while (i2 < 8);
                if (i2 >= 8) {
                    if (this.pad == this.padEnabled) {
                        transformBlock();
                    } else {
                        if (this.afterNuller <= this.pad) {
                            transformBlock();
                        }
                        int i4 = this.afterNuller;
                        this.afterNuller = i4 < this.padEnabled ? i4 + 1 : 1;
                    }
                    // Reading one byte ahead shows whether this block is the last. If it is, the
                    // last byte sets how much is readable: a value of 3 leaves 5 bytes.
                    int next = this.in.read();
                    this.nextByte = next;
                    this.decodedPos = 0;
                    // The final block carries its padding length in its last byte.
                    this.decodedSize = next >= 0 ? 8 : 8 - (this.block[7] & 255);
                } else {
                    throw new IllegalStateException("unexpected block size");
                }
            } else {
                // Also reached when the source is empty at a block boundary, including an empty
                // stream on the first read.
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.decodedSize;
    }

    private void transformBlock() {
        if (this.mode == 2) {
            // The ciphertext is copied before decryption overwrites it, so it can become the chain
            // value for the next block.
            byte[] bArr = this.block;
            System.arraycopy(bArr, 0, this.savedBlock, 0, bArr.length);
        }
        byte[] bArr2 = this.block;
        int[] iArr = this.output;
        // Packs bytes 0-3 and 4-7 big-endian into two ints; the decrypted pair lands in output and
        // is unpacked back into block the same way.
        CommonUtils.decryptBlock(((bArr2[0] << 24) & ~0xffffff) + ((bArr2[1] << 16) & 0xff0000) + ((bArr2[2] << 8) & 0xff00) + (bArr2[3] & 0xff), ((bArr2[4] << 24) & ~0xffffff) + ((bArr2[5] << 16) & 0xff0000) + ((bArr2[6] << 8) & 0xff00) + (bArr2[7] & 0xff), false, this.zeroMinRounds, this.cipher.roundKeys, this.cipher.keyWords, iArr);
        int[] iArr2 = this.output;
        int i = iArr2[0];
        int i2 = iArr2[1];
        byte[] bArr3 = this.block;
        bArr3[0] = (byte) (i >> 24);
        bArr3[1] = (byte) (i >> 16);
        bArr3[2] = (byte) (i >> 8);
        bArr3[3] = (byte) i;
        bArr3[4] = (byte) (i2 >> 24);
        bArr3[5] = (byte) (i2 >> 16);
        bArr3[6] = (byte) (i2 >> 8);
        bArr3[7] = (byte) i2;
        if (this.mode == 2) {
            // XORs with the previous ciphertext, or with the initial bytes for the first block,
            // then makes this block's saved ciphertext the next chain value.
            for (int i3 = 0; i3 < 8; i3++) {
                bArr3[i3] = (byte) (bArr3[i3] ^ this.lastBlock[i3]);
            }
            byte[] bArr4 = this.savedBlock;
            System.arraycopy(bArr4, 0, this.lastBlock, 0, bArr4.length);
        }
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public final int available() throws IOException {
        fillBlock();
        // Counts only the bytes left in the current decoded block, not in the whole stream.
        return this.decodedSize - this.decodedPos;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public final long skip(long j) throws IOException {
        long j2 = 0;
        // Skips by reading single bytes, so everything passed over is still decrypted.
        while (j2 < j && read() != -1) {
            j2++;
        }
        return j2;
    }
}
