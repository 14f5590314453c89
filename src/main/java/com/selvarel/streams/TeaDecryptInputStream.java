/*
 * Decrypts a wrapped stream in 8-byte blocks with TEA-style rounds, using four 32-bit round keys
 * that the constructor derives from a 64-bit key and an optional h value. fillBuffer reads a whole
 * block, decrypts it in place and keeps one byte of lookahead so the last block's padding can be
 * trimmed. In mode 3 each plaintext block is also XORed with the previous ciphertext block,
 * starting from the initial IV.
 */
package com.selvarel.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaDecryptInputStream extends FilterInputStream {

    // golden-ratio constant scaled by 2^15 and truncated to a short
    private final static short phiScale =
        (short)(((Math.sqrt(5) - 1) * Math.pow(2, 15)));

    private int nextByte = Integer.MAX_VALUE;
    private byte[] block = new byte[8];
    private int pos = 8;
    private int blockLen = 8;
    private int keyA;
    private int keyB;
    private int keyC;
    private int keyD;
    private int rounds;
    private byte[] iv = new byte[8];
    private byte[] savedIv = new byte[8];
    private int mode;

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

    private void decryptBlock() {
        int y, z;
        int i;

        // mode 3 chains each block with the previous ciphertext block
        if(mode == 3) System.arraycopy(block, 0, savedIv, 0, block.length);
        y = ((block[0] << 24) & 0xff000000)
            + ((block[1] << 16) & 0x00ff0000)
            + ((block[2] << 8) & 0x0000ff00)
            + (block[3] & 0x000000ff);
        z = ((block[4] << 24) & 0xff000000)
            + ((block[5] << 16) & 0x00ff0000)
            + ((block[6] << 8) & 0x0000ff00)
            + (block[7] & 0x000000ff);

        for (i = 0; i < rounds; i++) {
            // By precedence each term is ((y << 4) + keyC) ^ (y + sum) ^ ((y >>> 5) + keyD). z is
            // undone before y, and the phiScale multiplier counts down from rounds to 1, so
            // encryption rounds unwind last to first.
            z -= ((y << 4) + keyC
                ^ y + ((rounds - i) * phiScale)
                ^ (y >>> 5) + keyD);
            y -= ((z << 4) + keyA
                ^ z + ((rounds - i) * phiScale)
                ^ (z >>> 5) + keyB);
        }

        block[0] = (byte)(y >> 24);
        block[1] = (byte)(y >> 16);
        block[2] = (byte)(y >> 8);
        block[3] = (byte)y;
        block[4] = (byte)(z >> 24);
        block[5] = (byte)(z >> 16);
        block[6] = (byte)(z >> 8);
        block[7] = (byte)z;
        if(mode == 3) {
            for (i = 0; i < 8; i++) block[i] ^= iv[i];
            // This block's saved ciphertext becomes the chaining value for the next block.
            System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
        }
    }

    public TeaDecryptInputStream(InputStream in, int[] key, int h
        , byte[] initialIv, int requestedRounds, int mode) throws IOException{
        super(in);
        // Rounds are clamped to 5..16, e.g. 3 becomes 5.
        rounds = Math.min(Math.max(requestedRounds, 5), 16);
        this.mode = mode;
        if(mode == 3) System.arraycopy(initialIv, 0, iv, 0, 8);
        // key[1] is masked so that a negative value doesn't sign-extend over the key[0] bits; key
        // needs at least two elements.
        long full = ((key[0] & 0xffffffffL) << 32) | (key[1] & 0xffffffffL);
        // h == 0 derives the round keys from the 64-bit key alone
        if(h == 0) {
                // keyA is the low word (key[1]) and keyC the high word (key[0]); keyB takes bits
                // 32 to 63 of phiScale times full shifted right by 3, the product wrapping in 64
                // bits.
                keyA = (int)full;
                keyB = (int)(phiScale * (full >> 3) >> 32);
                keyD = (int)((full >> 3) + phiScale);
                keyC = (int)(full >> 32);
        } else {
                keyA = (int)full;
                // keyA is key[1], keyB its product with h wrapping in 32 bits, keyC their XOR, and
                // keyD is key[0].
                keyB = h * keyA;
                keyC = h ^ keyA;
                keyD = (int)(full >> 32);
        }
    }

    // Reads and decrypts the next 8-byte block once the current one is used up;
    // the last block's final byte gives the padding length.
    private int fillBuffer() throws IOException{
        if (nextByte == Integer.MAX_VALUE) nextByte = super.read();
        if (pos == 8) {
            block[0] = (byte)nextByte;
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            int filled = 1;
            do {
                int count = super.read(block, filled, 8 - filled);
                if (count <= 0) break;
                filled += count;
            } while (filled < 8);
            if (filled < 8) throw new IllegalStateException("unexpected block size");
            decryptBlock();
            nextByte = super.read();
            pos = 0;
            blockLen = nextByte < 0 ? 8 - (block[7] & 0xff) : 8;
        }
        return blockLen;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return blockLen - pos;
    }

    @Override
    public boolean markSupported() {return false;}


    @Override
    public long skip(long count) throws IOException {
        long i = 0;
        for (; i < count && read() != -1; i++);
        return i;
    }
}
