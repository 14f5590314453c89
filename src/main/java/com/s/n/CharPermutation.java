package com.s.n;

public final class CharPermutation {
    public int offset;
    public int size;

    public static char[] permute(long mapping, char[] chars, int flag) {
        char[] na = new char[chars.length];
        int low = 0;
        int high = 4;
        for(int i = 0;i < chars.length;i++){
            if (((mapping >>> i) & 1) == flag && low < 4)
                na[low++] = chars[i];
            else if (high < na.length)
                na[high++] = chars[i];
            else
                na[low++] = chars[i];
        }
        return na;
    }
}
