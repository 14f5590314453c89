/*
 * Turns a stream of 16-byte ciphertext blocks into plaintext bytes. The constructor buffers the
 * source, expands the key and inverts the permutation tables. fillBuffer decrypts one block into
 * output and reads one byte ahead, so it knows when a block is the last one and trims its padding.
 * Every read method takes bytes from output through pos and limit, the state these methods share.
 * Mark and reset are no-ops.
 */
package com.s.n;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private static final int[] decTable0 = CipherTables.decTable0;
    private static final int[] decTable1 = CipherTables.decTable1;
    private static final int[] decTable2 = CipherTables.decTable2;
    private static final int[] decTable3 = CipherTables.decTable3;
    private static final byte[] invSbox = CipherTables.invSbox;
    /**
     * decryptBlock reads 4 key words up front, 4 per loop round and 4 at the end, so expandKey
     * must give at least 4 * (rounds + 1) words.
     */
    private final int rounds;
    private final int[] roundKeys;
    /**
     * decryptBlock uses the first four tables at entries 0..3 as indices into state, so those
     * entries must be in 0..3.
     */
    private final byte[][] invTables;
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    /**
     * Holds the current plaintext block that the read methods copy from.
     */
    private final byte[] output = new byte[16];
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise it holds the byte
     * after the current block, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * A value of 16 means the block is used up, so the next fillBuffer decodes another; starting
     * at 16 forces that on the first call.
     */
    private int pos = 16;
    /**
     * Equals 16, or fewer for the last block once padding is dropped.
     */
    private int limit = 16;

    @Override
    public final synchronized void mark(int readlimit) {
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final synchronized void reset() throws IOException {
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skips by decrypting and dropping one byte at a time, and returns how many were actually
        // skipped; n <= 0 gives 0.
        long count = 0;
        while (count < n && read() != -1)
            count++;
        return count;
    }

    @Override
    public final int available() throws IOException {
        // Can block while the next block is decoded, and counts only bytes left in the current
        // block.
        fillBuffer();
        return limit - pos;
    }

    private int fillBuffer() throws IOException {
        // Fetches the lookahead byte only on the first call.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (pos == 16) {
            block[0] = (byte) nextByte;
            // A block is needed but the source has ended, so this throws instead of returning -1,
            // for example on an empty input.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int blockBytes = 1;
            // The underlying read can return fewer bytes than asked, so it loops until the block
            // is full or the source runs out.
            do {
                int read = in.read(block, blockBytes, 16 - blockBytes);
                if (read <= 0) {
                    break;
                }
                blockBytes += read;
            } while (blockBytes < 16);
            if (blockBytes < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(block, output);
            // The byte after the block shows whether this block is the last; a last block ending
            // in byte 4 gives limit 12, so only its first 12 bytes are returned.
            nextByte = in.read();
            pos = 0;
            // After the last block, its final byte gives the padding length.
            limit = nextByte < 0 ? 16 - (output[15] & 0xFF) : 16;
        }
        return limit;
    }

    // Decrypts one 16-byte block with the table-driven rounds; the column order comes from invTables.
    private void decryptBlock(byte[] input, byte[] output) {
        int[] key = roundKeys;
        int[] state = this.state;
        // Each group of four input bytes forms a big-endian word, XORed with the first four key
        // words.
        state[0] = ((((input[0] << 24) | ((input[1] & 0xFF) << 16)) | ((input[2] & 0xFF) << 8)) | (input[3] & 0xFF))
                ^ key[0];
        state[1] = ((((input[4] << 24) | ((input[5] & 0xFF) << 16)) | ((input[6] & 0xFF) << 8)) | (input[7] & 0xFF))
                ^ key[1];
        state[2] = ((((input[8] << 24) | ((input[9] & 0xFF) << 16)) | ((input[10] & 0xFF) << 8)) | (input[11] & 0xFF))
                ^ key[2];
        state[3] = ((((input[12] << 24) | ((input[13] & 0xFF) << 16)) | ((input[14] & 0xFF) << 8)) | (input[15] & 0xFF))
                ^ key[3];
        byte[] t0 = invTables[0];
        byte[] t1 = invTables[1];
        byte[] t2 = invTables[2];
        byte[] t3 = invTables[3];
        // Key words 0..3 are used already, so the rounds start at word 4.
        int offset = 4;
        for (int round = 1; round < rounds; round++) {
            // New words go into locals first because each one reads all four old words; writing
            // into state early would spoil the later columns.
            int s0 = decTable0[state[t0[0]] >>> 24] ^ decTable1[(state[t1[0]] >>> 16) & 0xFF]
                    ^ decTable2[(state[t2[0]] >>> 8) & 0xFF] ^ decTable3[state[t3[0]] & 0xFF]
                    ^ key[offset];
            int s1 = decTable0[state[t0[1]] >>> 24] ^ decTable1[(state[t1[1]] >>> 16) & 0xFF]
                    ^ decTable2[(state[t2[1]] >>> 8) & 0xFF] ^ decTable3[state[t3[1]] & 0xFF]
                    ^ key[offset + 1];
            int s2 = decTable0[state[t0[2]] >>> 24] ^ decTable1[(state[t1[2]] >>> 16) & 0xFF]
                    ^ decTable2[(state[t2[2]] >>> 8) & 0xFF] ^ decTable3[state[t3[2]] & 0xFF]
                    ^ key[offset + 2];
            int s3 = decTable0[state[t0[3]] >>> 24] ^ decTable1[(state[t1[3]] >>> 16) & 0xFF]
                    ^ decTable2[(state[t2[3]] >>> 8) & 0xFF] ^ decTable3[state[t3[3]] & 0xFF]
                    ^ key[offset + 3];
            state[0] = s0;
            state[1] = s1;
            state[2] = s2;
            state[3] = s3;
            offset += 4;
        }
        // The last round uses the inverse S-box in place of the tables; the byte casts keep only
        // the low 8 bits of each shifted key word.
        int final_a0 = key[offset];
        output[0] = (byte) (invSbox[state[t0[0]] >>> 24] ^ (final_a0 >>> 24));
        output[1] = (byte) (invSbox[(state[t1[0]] >>> 16) & 0xFF] ^ (final_a0 >>> 16));
        output[2] = (byte) (invSbox[(state[t2[0]] >>> 8) & 0xFF] ^ (final_a0 >>> 8));
        output[3] = (byte) (invSbox[state[t3[0]] & 0xFF] ^ final_a0);
        int final_a02 = key[offset + 1];
        output[4] = (byte) (invSbox[state[t0[1]] >>> 24] ^ (final_a02 >>> 24));
        output[5] = (byte) (invSbox[(state[t1[1]] >>> 16) & 0xFF] ^ (final_a02 >>> 16));
        output[6] = (byte) (invSbox[(state[t2[1]] >>> 8) & 0xFF] ^ (final_a02 >>> 8));
        output[7] = (byte) (final_a02 ^ invSbox[state[t3[1]] & 0xFF]);
        int final_a03 = key[offset + 2];
        output[8] = (byte) (invSbox[state[t0[2]] >>> 24] ^ (final_a03 >>> 24));
        output[9] = (byte) (invSbox[(state[t1[2]] >>> 16) & 0xFF] ^ (final_a03 >>> 16));
        output[10] = (byte) (invSbox[(state[t2[2]] >>> 8) & 0xFF] ^ (final_a03 >>> 8));
        output[11] = (byte) (final_a03 ^ invSbox[state[t3[2]] & 0xFF]);
        int final_a04 = key[offset + 3];
        output[12] = (byte) (invSbox[state[t0[3]] >>> 24] ^ (final_a04 >>> 24));
        output[13] = (byte) (invSbox[(state[t1[3]] >>> 16) & 0xFF] ^ (final_a04 >>> 16));
        output[14] = (byte) (invSbox[(state[t2[3]] >>> 8) & 0xFF] ^ (final_a04 >>> 8));
        output[15] = (byte) (final_a04 ^ invSbox[state[t3[3]] & 0xFF]);
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final int read() throws IOException {
        // Once pos reaches limit at the end of the final block, it returns -1.
        fillBuffer();
        int i = pos;
        if (i >= limit) {
            return -1;
        }
        byte[] bArr = output;
        pos = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Copies byte by byte and may cross block boundaries; len 0 returns 0 without touching the
        // stream.
        int outputOffset = off;
        while (outputOffset < off + len) {
            fillBuffer();
            int i = pos;
            if (i >= limit) {
                // Returns -1 only when nothing was copied in this call.
                if (outputOffset == off) {
                    return -1;
                }
                // This is the number of bytes copied, outputOffset - off.
                return len - ((off + len) - outputOffset);
            }
            pos = i + 1;
            b[outputOffset] = this.output[i];
            outputOffset++;
        }
        return len;
    }

    public DecryptingInputStream(InputStream in, int rounds, byte[] keywords, byte[][] table) {
        // Buffering lets the one-byte lookahead reads avoid hitting the source each time.
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        this.roundKeys = CipherTables.expandKey(keywords, rounds);
        this.invTables = new byte[table.length][];
        // Invert each permutation table.
        for (int i = 0; i < table.length; i++) {
            this.invTables[i] = new byte[table[i].length];
            for (int j = 0; j < table[i].length; j++) {
                // Each table must be a permutation of its indices; for example [1,2,3,0] inverts
                // to [3,0,1,2].
                this.invTables[i][table[i][j]] = (byte) j;
            }
        }
    }
}
