// Plain stand-in for the beacon SDK's listener (device, vendor unknown; the code's obfuscated name).
package com.c.a;

public interface b_2 {
    // Scan state: 1 = round started, 2 = round ended, 3 = scanning stopped.
    void a(int state);

    // A region left.
    void a(a_2 region);

    // A region entered (before its first sighting).
    void b(a_2 region);

    // A region sighted in this round.
    void c(a_2 region);
}
