// Stand-in for the cache base class ListCache extends (its library is not served): a named, size-limited table of entries.
package com.f.util;

import java.util.Hashtable;

class BaseCache {
    protected final String name;
    protected final int maxLimit;
    protected final int lifeSpan;
    protected final Hashtable<Object, Object> entries = new Hashtable<>();

    public BaseCache(String name, int maxLimit, int lifeSpan) {
        this.name = name;
        this.maxLimit = maxLimit;
        this.lifeSpan = lifeSpan;
    }

    public void clearEntries() {
        entries.clear();
    }
}
