/*
 * A static initializer fills every table once, when the class is first used. expandKey then reads
 * the S-box, the decryption tables and mul to turn a cipher key into round keys ready for
 * decryption.
 */
package com.s.n;

/**
 * The AES decryption tables, computed as the cipher defines them: the S-box from inversion in
 * GF(2^8) and the affine map, the four inverse round tables, and the key schedule in decryption
 * order (the equivalent inverse cipher).
 */
final class CipherTables {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    static final int[] decTable0 = new int[256];
    static final int[] decTable1 = new int[256];
    static final int[] decTable2 = new int[256];
    static final int[] decTable3 = new int[256];
    /**
     * 255 entries, because the nonzero field elements form a cyclic group of that order.
     */
    private static final int[] exp = new int[255];
    private static final int[] log = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            exp[i] = x;
            log[x] = i;
            // Multiplies x by 3: x times 2, reduced by the field polynomial when the top bit
            // carries, then xor x. So exp walks 1, 3, 5, 15 and log is its inverse.
            x ^= (x << 1) ^ ((x & 0x80) != 0 ? 0x11B : 0);
        }
        for (int i = 0; i < 256; i++) {
            // The inverse is exp of the negated log; zero has no inverse and maps to zero.
            int inv = i == 0 ? 0 : exp[(255 - log[i]) % 255];
            int s = inv ^ 0x63;
            for (int r = 1; r <= 4; r++) {
                s ^= ((inv << r) | (inv >>> (8 - r))) & 0xFF;
            }
            sbox[i] = (byte) s;
            invSbox[s] = (byte) i;
        }
        for (int i = 0; i < 256; i++) {
            int s = invSbox[i] & 0xFF;
            // Packs InvMixColumns' column for byte s; the rotated copies serve the other three
            // byte positions.
            int t = (mul(s, 14) << 24) | (mul(s, 9) << 16) | (mul(s, 13) << 8) | mul(s, 11);
            decTable0[i] = t;
            decTable1[i] = Integer.rotateRight(t, 8);
            decTable2[i] = Integer.rotateRight(t, 16);
            decTable3[i] = Integer.rotateRight(t, 24);
        }
    }

    private static int mul(int a, int b) {
        // Adds the logs modulo 255; either factor being zero gives zero, since zero has no log.
        return a == 0 || b == 0 ? 0 : exp[(log[a] + log[b]) % 255];
    }

    private static int subWord(int w) {
        return ((sbox[w >>> 24] & 0xFF) << 24) | ((sbox[(w >>> 16) & 0xFF] & 0xFF) << 16)
                | ((sbox[(w >>> 8) & 0xFF] & 0xFF) << 8) | (sbox[w & 0xFF] & 0xFF);
    }

    /** The round keys of a 16, 24 or 32 byte key, last round first, inner rounds inverse-mixed. */
    static int[] expandKey(byte[] key, int rounds) {
        int nk = key.length / 4;
        // For a 16-byte key with rounds 10, nk is 4 and total is 44 words; rounds must match the
        // key length, since nothing checks it.
        int total = 4 * (rounds + 1);
        int[] w = new int[total];
        for (int i = 0; i < nk; i++) {
            w[i] = ((key[4 * i] & 0xFF) << 24) | ((key[4 * i + 1] & 0xFF) << 16)
                    | ((key[4 * i + 2] & 0xFF) << 8) | (key[4 * i + 3] & 0xFF);
        }
        int rcon = 1;
        for (int i = nk; i < total; i++) {
            int t = w[i - 1];
            if (i % nk == 0) {
                t = subWord(Integer.rotateLeft(t, 8)) ^ (rcon << 24);
                // rcon doubles in the field: 1, 2, 4 up to 0x80, then 0x1B.
                rcon = mul(rcon, 2);
            } else if (nk > 6 && i % nk == 4) {
                t = subWord(t);
            }
            w[i] = w[i - nk] ^ t;
        }
        int[] d = new int[total];
        for (int r = 0; r <= rounds; r++) {
            for (int c = 0; c < 4; c++) {
                int k = w[4 * (rounds - r) + c];
                // For inner rounds, applying sbox first cancels the inverse S-box inside the
                // tables, so each key word gets InvMixColumns alone.
                d[4 * r + c] = r == 0 || r == rounds ? k
                        : decTable0[sbox[k >>> 24] & 0xFF] ^ decTable1[sbox[(k >>> 16) & 0xFF] & 0xFF]
                                ^ decTable2[sbox[(k >>> 8) & 0xFF] & 0xFF] ^ decTable3[sbox[k & 0xFF] & 0xFF];
            }
        }
        return d;
    }
}
