package util.concurrent;

import java.util.Comparator;

import k4.s9;

/**
 * Orders g6.f_2 items by their T strings, compared with s9.a.
 */
public final class NameComparator implements Comparator {
    @Override
    public int compare(Object left, Object right) {
        g6.f_2 first = (g6.f_2) left;
        g6.f_2 second = (g6.f_2) right;
        return s9.a((String) first.T, (String) second.T);
    }
}
