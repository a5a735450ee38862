package util.concurrent;

import java.util.Comparator;

import k4.s9;

import kotlin.Pair;

/**
 * Orders Pair items by their first strings, compared with s9.a.
 */
public final class NameComparator implements Comparator {
    @Override
    public int compare(Object left, Object right) {
        Pair first = (Pair) left;
        Pair second = (Pair) right;
        return s9.a((String) first.getFirst(), (String) second.getFirst());
    }
}
