// Stand-in for Play Billing's internal immutable list (play_billing.zzu); only the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class zzu<E> extends AbstractList<E> {
    private static final zzu<Object> EMPTY = new zzu<>();

    @SuppressWarnings("unchecked")
    public static <E> zzu<E> zzk() {
        return (zzu<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
