package com.s.n;

public final class CipherUtils {
    public int valueA;
    public int valueC;
    public int valueB;

    public static void reverse(int[] as) {
        for (int i = 0; i < as.length / 2; i++) {
            int na = as[i];
            as[i] = as[as.length - i - 1];
            as[as.length - i - 1] = na;
        }
    }

    // Round function over the four substitution boxes.
    public static int tableLookup(int one) {
        return (SubstitutionBoxes.instance.boxes[0][one >>> 24 & 0xFF] + SubstitutionBoxes.instance.boxes[1][one >>> 16 & 0xFF]
                ^ SubstitutionBoxes.instance.boxes[2][one >>> 8 & 0xFF]) + SubstitutionBoxes.instance.boxes[3][one & 0xFF];
    }
}
