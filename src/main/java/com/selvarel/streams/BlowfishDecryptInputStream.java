/*
 * Decrypts a wrapped stream in 8-byte blocks with BlowfishCipher.processBlock, using a
 * BlowfishKey's subkeys and S-boxes, and hands out plaintext one byte at a time. fillBuffer
 * refills block only when pos reaches 8. It keeps one byte of lookahead in nextByte so it can tell
 * the last block and trim its padding. In mode 2 each decrypted block is XORed with the previous
 * ciphertext block, starting from the initial IV, so blocks must be decrypted strictly in order.
 */
package com.selvarel.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlowfishDecryptInputStream extends FilterInputStream {

    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet, since a real read() result
     * is -1 to 255.
     */
    private int nextByte = Integer.MAX_VALUE;
    private byte[] block;
    private int pos;
    private int blockLen;
    private BlowfishKey cipher;
    private final int rounds;
    private byte[] iv;
    private byte[] savedIv;
    private int[] work;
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
            // Returns the count copied so far (i - off), or -1 only when nothing was copied.
            if (pos >= blockLen) return i == off ? -1 : len - (end - i);
            b[i] = block[pos++];
        }
        return len;
    }

    public BlowfishDecryptInputStream(InputStream in, int[] key, byte[] initialIv,
            int requestedRounds, boolean e, int mode) throws IOException{
        super(in);
        // Round count is clamped to 3..16, so 1 becomes 3 and 20 becomes 16.
        rounds = Math.min(Math.max(requestedRounds, 3), 16);
        block = new byte[8];
        iv = new byte[8];
        savedIv = new byte[8];
        work = new int[2];
        // pos equal to 8 marks the block as used up, so the first read triggers a fill.
        pos = 8;
        blockLen = 8;
        this.mode = mode;

        // mode 2 chains each block with the previous ciphertext block
        if(mode == 2) {
            System.arraycopy(initialIv, 0, savedIv, 0, 8);
        }
        cipher =  new BlowfishKey(key, rounds, true, e);
    }


    // Reads and decrypts the next 8-byte block once the current one is used up;
    // the last block's final byte gives the padding length.
    private int fillBuffer() throws IOException {

    if(nextByte == Integer.MAX_VALUE) {
        nextByte = super.read();
    }

    if (pos == 8) {
        block[0] = (byte)nextByte;
        // Empty input, or a trailing chunk shorter than 8 bytes, throws here, so the ciphertext
        // length must be a non-zero multiple of 8.
        if(nextByte < 0)
            throw new IllegalStateException(
            "unexpected block size");
        int filled = 1;
        do {
            int count = super.read(block,
                filled, 8 - filled);
            if (count <= 0) break;
            filled += count;
        } while (filled < 8);
        if(filled < 8)
            throw new IllegalStateException(
            "unexpected block size");

        decryptBlock();
        nextByte = super.read();
        pos = 0;
        if (nextByte < 0) {
            // E.g. a last byte of 3 gives blockLen 5, so only the first five plaintext bytes are
            // returned.
            blockLen = 8 - (block[7] & 0xff);
        } else {
            blockLen = 8;
        }
    }

    return blockLen;
    }


    private void decryptBlock() {
        int i,y,z;

        if(mode == 2) {
                // The ciphertext is copied before it is overwritten in place, because it becomes
                // the chaining value for the next block.
                System.arraycopy(block, 0, iv, 0, block.length);
        }

        // Masking after the shift stops a negative byte from sign-extending into higher bits; the
        // masks don't overlap, so + acts as OR.
        y = ((block[0] << 24) & 0xff000000)
            + ((block[1] << 16) & 0x00ff0000)
            + ((block[2] << 8) & 0x0000ff00)
            + (block[3] & 0x000000ff);
        z = ((block[4] << 24) & 0xff000000)
            + ((block[5] << 16) & 0x00ff0000)
            + ((block[6] << 8) & 0x0000ff00)
            + (block[7] & 0x000000ff);

        BlowfishCipher.processBlock(y, z, false, rounds,
            cipher.subkeys, cipher.sBoxes, work);

        y = work[0];
        z = work[1];


        block[0] = (byte)(y >> 24);
        block[1] = (byte)(y >> 16);
        block[2] = (byte)(y >> 8);
        block[3] = (byte)y;

        block[4] = (byte)(z >> 24);
        block[5] = (byte)(z >> 16);
        block[6] = (byte)(z >> 8);
        block[7] = (byte)z;

        if(mode == 2) {
                for (i = 0; i < 8; i++) block[i] ^= savedIv[i];
                System.arraycopy(iv, 0, savedIv, 0, iv.length);
        }

    }


    @Override
    public int available() throws IOException { fillBuffer();
      return blockLen - pos;}

    @Override
    public boolean markSupported() {return false;}

    @Override
    public long skip(long count) throws IOException {
      long i = 0;
      for (; i < count && read() != -1; i++) {}
      return i;
    }
}
