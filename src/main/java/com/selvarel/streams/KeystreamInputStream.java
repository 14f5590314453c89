/*
 * Decodes a wrapped stream by XORing each block of 4 to 8 bytes with bytes of a keystream word
 * from KeystreamGenerator, then hands out the result one byte at a time. The constructor seeds two
 * state arrays, which advance once per block, with phase cycling 0 to 3 to pick the word. One byte
 * of lookahead marks the last block, whose final byte gives the padding count.
 */
package com.selvarel.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream extends FilterInputStream {

    private int nextByte = Integer.MAX_VALUE;
    private byte[] block;
    private int pos;
    private int blockLen;
    private final int blockSize;
    private short phase;
    private long[] state;
    private long[] stateB;

    @Override
    public int read() throws IOException{
        fillBuffer();
        if (pos >= blockLen) return -1;
        return block[pos++] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException{
        for (int i = off, end = off + len; i < end; i++) {
            fillBuffer();
            if (pos >= blockLen) return i == off ? -1 : len - (end - i);
            b[i] = block[pos++];
        }
        return len;
    }

    // XORs the current block with bytes of the next keystream value.
    private void generateBlock() {
        KeystreamGenerator.step(state, stateB, phase);
        for (int i = 0; i < blockSize; i++) {
            // Byte i takes bits 8i to 8i+7 of state[phase], low byte first; e.g. i = 2 uses bits
            // 16 to 23. step has just replaced state[(phase + 3) % 4], not this word.
            block[i] ^= (state[phase] >> (i << 3)) & 0xffL;
        }
        phase = (short)((phase + 1) % 4);
    }

    public KeystreamInputStream(InputStream in, int start
        , int st, short requestedBlockSize, int stSe, int hBy) throws IOException{
        super(in);
        // Block size is clamped to 4..8 and also feeds the first seed, so the same parameters with
        // a different size give a different keystream.
        blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
        block = new byte[blockSize];
        state = new long[4];
        stateB = new long[4];
        pos = blockSize;
        blockLen = blockSize;
        state = KeystreamGenerator.seedState(start ^ hBy, blockSize ^ hBy);
        stateB = KeystreamGenerator.seedState(st ^ hBy, stSe ^ hBy);
    }

    // Reads and decodes the next block once the current one is used up;
    // the last block's final byte gives the padding length.
    private int fillBuffer() throws IOException{
        if (this.nextByte == Integer.MAX_VALUE) nextByte = super.read();
        if (pos == blockSize) {
            block[0] = (byte)nextByte;
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            int filled = 1;
            do {
                int count = super.read(block, filled, blockSize - filled);
                if (count <= 0) break;
                filled += count;
            } while (filled < blockSize);
            // Input whose length is zero or not a multiple of blockSize throws here.
            if (filled < blockSize) throw new IllegalStateException("unexpected block size");
            generateBlock();
            nextByte = super.read();
            pos = 0;
            // E.g. with blockSize 6 and a final byte of 2, blockLen is 4.
            if (nextByte < 0) blockLen = blockSize - (block[blockSize - 1] & 0xff);
            else blockLen = blockSize;
        }
        return blockLen;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return blockLen - pos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long count) throws IOException {
        long i = 0;
        for (; i < count && read() != -1; i++);
        return i;
    }

}
