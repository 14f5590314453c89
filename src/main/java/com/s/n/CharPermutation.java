/*
 * Reorders a char array by the bits of a long: characters whose bit matches a flag fill the first
 * four slots, and the rest fill from slot four onward.
 */
package com.s.n;

public final class CharPermutation {
    public int offset;
    public int size;

    public static char[] permute(long mapping, char[] chars, int flag) {
        char[] permuted = new char[chars.length];
        int low = 0;
        int high = 4;
        for(int i = 0;i < chars.length;i++){
            // Bit i of mapping picks the front; an index of 64 or more wraps modulo 64, and any
            // flag other than 0 or 1 never matches.
            if (((mapping >>> i) & 1) == flag && low < 4)
                permuted[low++] = chars[i];
            else if (high < permuted.length)
                permuted[high++] = chars[i];
            else
                permuted[low++] = chars[i];
        }
        return permuted;
    }
}
