package com.selvarel.streams;

public class BlowfishCipher {


    // Runs the Feistel rounds on one block; with ae false the subkeys are
    // applied in reverse order (decryption) and restored afterwards.
    public static void processBlock(int y, int z, boolean ae, int r, int[] pk, int[][] se,
            int[] result)
    {
        int n, i, j;

        if (!ae)
        {
            reverse(pk);
        }

        for (i = 0; i < r; i++)
        {
            n = y ^ pk[i];
            j = ((se[0][n >>> 24] + se[1][(n >> 16) & 0xff])
                ^ se[2][( n >> 8)  & 0xff]) + se[3][n & 0xff];
            y = z ^ j;
            z = n;
        }

        n = y ^ pk[pk.length - 2];
        y = z ^ pk[pk.length - 1];
        z = n;


        if (!ae)
        {
            reverse(pk);
        }

        result[0] = y;
        result[1] = z;
    }



   private static void reverse(int[] pk) {
    int n;

        for (int i = 0; i < pk.length / 2; i++) {
            n = pk[i];
            pk[i] = pk[pk.length - i - 1];
            pk[pk.length - i - 1] = n;
        }
    }

}
