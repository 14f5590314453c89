/*
 * Offers in-place reversal of an int array and a four-box byte mix of a 32-bit word, the boxes
 * coming from the shared SubstitutionBoxes instance.
 */
package com.s.n;

public final class CipherUtils {
    public int valueA;
    public int valueC;
    public int valueB;

    public static void reverse(int[] values) {
        // Swaps mirrored pairs up to the middle; an odd-length array keeps its centre, and an
        // empty one is left as is.
        for (int i = 0; i < values.length / 2; i++) {
            int swapped = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = swapped;
        }
    }

    // Round function over the four substitution boxes.
    public static int tableLookup(int word) {
        // Each byte, highest first, indexes its own box; the results combine as ((b0 + b1) ^ b2) +
        // b3, and int overflow wraps.
        return (SubstitutionBoxes.instance.boxes[0][word >>> 24 & 0xFF] + SubstitutionBoxes.instance.boxes[1][word >>> 16 & 0xFF]
                ^ SubstitutionBoxes.instance.boxes[2][word >>> 8 & 0xFF]) + SubstitutionBoxes.instance.boxes[3][word & 0xFF];
    }
}
