// Plain stand-in for the Twitter login helper's listener (sign-in service): requestCode 0 = login, 1 = authorization; resultCode 1 = ok, 0 = not.
package com.cyvivex.fanskit.twitter;

public interface TwitterLoginListener {
    void onLoginResult(int requestCode, int resultCode);
}
