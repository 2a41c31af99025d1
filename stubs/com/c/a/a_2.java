// Plain stand-in for the beacon SDK's region (device, vendor unknown; the code's obfuscated name): a beacon region known by its device uid.
package com.c.a;

public class a_2 {
    private final String uid;

    public a_2(String uid) {
        this.uid = uid;
    }

    // The uid of the beacon device behind this region.
    public String c() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && uid.equals(((a_2) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
