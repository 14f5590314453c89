/*
 * Encrypts or decrypts one 64-bit block, given as two 32-bit halves, with a Blowfish-style Feistel
 * network over caller-supplied subkeys and four S-boxes, writing the output halves to result[0]
 * and result[1].
 */
package com.selvarel.streams;

public class BlowfishCipher {


    // Runs the Feistel rounds on one block; with encrypt false the subkeys are
    // applied in reverse order (decryption) and restored afterwards.
    public static void processBlock(int y, int z, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes,
            int[] result)
    {
        int n, i, j;

        if (!encrypt)
        {
            reverse(subkeys);
        }

        for (i = 0; i < rounds; i++)
        {
            n = y ^ subkeys[i];
            // The top byte of n indexes sBoxes[0] and each lower byte indexes sBoxes[1..3], so
            // every S-box needs 256 entries.
            j = ((sBoxes[0][n >>> 24] + sBoxes[1][(n >> 16) & 0xff])
                ^ sBoxes[2][( n >> 8)  & 0xff]) + sBoxes[3][n & 0xff];
            y = z ^ j;
            z = n;
        }

        // After the rounds, the last two subkeys whiten the halves whatever the round count is.
        n = y ^ subkeys[subkeys.length - 2];
        y = z ^ subkeys[subkeys.length - 1];
        z = n;


        if (!encrypt)
        {
            reverse(subkeys);
        }

        result[0] = y;
        result[1] = z;
    }



   private static void reverse(int[] subkeys) {
    int n;

        for (int i = 0; i < subkeys.length / 2; i++) {
            n = subkeys[i];
            subkeys[i] = subkeys[subkeys.length - i - 1];
            subkeys[subkeys.length - i - 1] = n;
        }
    }

}
