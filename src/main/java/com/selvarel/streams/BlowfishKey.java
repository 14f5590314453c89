package com.selvarel.streams;

import java.math.BigInteger;

/**
 * A Blowfish key schedule: the subkeys (rounds + 2 of them) and the four S-boxes, both starting
 * from the fractional hex digits of pi and then mixed with the key as the cipher defines.
 * The two boolean arguments are kept as given: nothing in the program shows what they select.
 */
public class BlowfishKey {
    private static final int WORDS = 18 + 4 * 256;
    private static int[] piWords;

    int[] subkeys;
    int[][] sBoxes = new int[4][256];

    public BlowfishKey(int[] key, int rounds, boolean first, boolean second) {
        int[] pi = piWords();
        subkeys = new int[rounds + 2];
        for (int i = 0; i < subkeys.length; i++) {
            subkeys[i] = pi[i] ^ key[i % key.length];
        }
        for (int box = 0; box < 4; box++) {
            System.arraycopy(pi, 18 + 256 * box, sBoxes[box], 0, 256);
        }
        int[] block = new int[2];
        for (int i = 0; i < subkeys.length; i += 2) {
            BlowfishCipher.processBlock(block[0], block[1], true, rounds, subkeys, sBoxes, block);
            subkeys[i] = block[0];
            if (i + 1 < subkeys.length) {
                subkeys[i + 1] = block[1];
            }
        }
        for (int[] box : sBoxes) {
            for (int i = 0; i < 256; i += 2) {
                BlowfishCipher.processBlock(block[0], block[1], true, rounds, subkeys, sBoxes, block);
                box[i] = block[0];
                box[i + 1] = block[1];
            }
        }
    }

    /** The first 1042 words of pi's fraction, from Machin's formula in fixed point. */
    private static synchronized int[] piWords() {
        if (piWords == null) {
            int bits = 32 * WORDS + 64;
            BigInteger pi = arctan(5, bits).shiftLeft(4).subtract(arctan(239, bits).shiftLeft(2));
            BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits)).shiftRight(64);
            piWords = new int[WORDS];
            for (int i = 0; i < WORDS; i++) {
                piWords[i] = fraction.shiftRight(32 * (WORDS - 1 - i)).intValue();
            }
        }
        return piWords;
    }

    private static BigInteger arctan(int x, int bits) {
        BigInteger square = BigInteger.valueOf((long) x * x);
        BigInteger term = BigInteger.ONE.shiftLeft(bits).divide(BigInteger.valueOf(x));
        BigInteger sum = term;
        for (int k = 1; term.signum() != 0; k++) {
            term = term.divide(square);
            BigInteger part = term.divide(BigInteger.valueOf(2L * k + 1));
            sum = k % 2 == 0 ? sum.add(part) : sum.subtract(part);
        }
        return sum;
    }
}
