/*
 * Set stored in an androidx ArrayMap in which each element is both key and value. Membership,
 * insertion and removal use the map's binary search over hash codes on compact arrays instead of a
 * hash table. Iteration walks the map's key set, and a bulk add from another instance copies
 * entries directly from map to map.
 */
package com.google.android.gms.common.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

@Deprecated
public final class zza<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> map;

    public zza() {
        this.map = new ArrayMap<>();
    }

    public zza(int i) {
        this.map = new ArrayMap<>(i);
    }

    @Override
    public final boolean add(E e) {
        // An element that is already present leaves the set unchanged and returns false, as the
        // Set contract requires.
        if (this.map.indexOfKey(e) >= 0) {
            return false;
        }
        this.map.put(e, e);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // The fast path applies only to another zza; any other collection falls back to
        // AbstractSet's element-by-element add.
        if (collection instanceof zza) {
            zza other = (zza) collection;
            int size = size();
            SimpleArrayMap<E, E> thisMap = this.map;
            SimpleArrayMap<? extends E, ? extends E> otherMap = other.map;
            int count = otherMap.size();
            // Capacity grows once, up front, for the worst case in which none of the incoming
            // elements are duplicates.
            thisMap.ensureCapacity(thisMap.size() + count);
            if (thisMap.size() == 0) {
                // Empty target: putAll copies the backing arrays directly
                thisMap.putAll(otherMap);
            } else {
                for (int i = 0; i < count; i++) {
                    thisMap.put(otherMap.keyAt(i), otherMap.valueAt(i));
                }
            }
            // Returns true only if the size grew; for example, merging 3 elements into 3 others
            // with one shared gives 5, which is more than 3.
            return size() > size;
        }
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.indexOfKey(obj) >= 0;
    }

    @Override
    public final Iterator<E> iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        // A missing element returns false without touching the map.
        if (this.map.indexOfKey(obj) < 0) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
