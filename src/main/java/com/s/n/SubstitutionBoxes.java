package com.s.n;

/** The four substitution boxes that CipherUtils.tableLookup reads; nothing in the program sets them. */
public final class SubstitutionBoxes {
    public static SubstitutionBoxes instance;
    public int[][] boxes;
}
