/*
 * Seeds and advances the paired state arrays that KeystreamInputStream draws its keystream words
 * from.
 */
package com.selvarel.streams;

public class KeystreamGenerator {

    static long[] seedState(int seed1, int seed2) {
        long[] state = new long[4];

        state[0] = ((seed1 & 0xffffffffL) << 32) | (seed2 & 0xffffffffL);

        for(int i = 1; i < 4; i++)
            state[i] = 1812433253L * (state[i - 1]
                ^ (state[i - 1] >> 30)) + i;

        return state;
    }


    // Advances both state arrays by one step of the multiply-with-carry generator.
    static void step(long[] x, long[] y, int i) {
        long newVal;
        long addend = y[(i + 2) % 4];
        newVal = ((x[i % 4] * 2147483085L) + addend) % 2147483647L;
        int target = (i + 3) % 4;
        // y[target] uses x[target] before it is overwritten, and newVal comes from another slot,
        // since (i + 3) % 4 never equals i % 4.
        y[target] = ((x[target] * 2147483085L) + addend) / 2147483647L;
        x[target] = newVal;
    }


}
