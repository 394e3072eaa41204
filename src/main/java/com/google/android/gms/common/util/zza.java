package com.google.android.gms.common.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import n.a_2;
import n.g_2;
import n.h_2;

/**
 * Set backed by a map that stores each element as both key and value; membership, removal and size
 * all read that map.
 */
@Deprecated
public final class zza<E> extends AbstractSet<E> {
    private final a_2<E, E> zzaJC;

    public zza() {
        this.zzaJC = new a_2<>();
    }

    public zza(int i) {
        this.zzaJC = new a_2<>(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(E e) {
        // A duplicate returns false and leaves the map untouched.
        if (this.zzaJC.e(e) >= 0) {
            return false;
        }
        this.zzaJC.put(e, e);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection<? extends E> collection) {
        // Only another zza takes the direct path; any other collection goes through
        // AbstractSet.addAll one element at a time.
        if (collection instanceof zza) {
            zza other = (zza) collection;
            int size = size();
            h_2 thisMap = this.zzaJC;
            h_2<? extends E, ? extends E> otherMap = other.zzaJC;
            int count = otherMap.f;
            thisMap.b(thisMap.f + count);
            if (thisMap.f == 0) {
                // Empty target: copy the backing arrays directly
                if (count > 0) {
                    // Both arrays are copied from index 0, so the target's arrays must already be
                    // at least count long.
                    System.arraycopy(otherMap.d, 0, thisMap.d, 0, count);
                    // This array holds two slots per entry, hence count << 1: three entries copy
                    // six slots.
                    System.arraycopy(otherMap.e, 0, thisMap.e, 0, count << 1);
                    thisMap.f = count;
                }
            } else {
                for (int i = 0; i < count; i++) {
                    thisMap.put(otherMap.h(i), otherMap.k(i));
                }
            }
            // True only when at least one element was actually new.
            return size() > size;
        }
        return super.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        this.zzaJC.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.zzaJC.e(obj) >= 0;
    }

    @Override // java.lang.Iterable, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final Iterator<E> iterator() {
        return ((g_2.c_2) this.zzaJC.keySet()).iterator();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // Checking first makes the return value report whether anything was removed.
        if (this.zzaJC.e(obj) < 0) {
            return false;
        }
        this.zzaJC.remove(obj);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return this.zzaJC.f;
    }
}
