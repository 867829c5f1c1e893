// Stand-in for Play Games Services' PlayGamesSdk: nothing to start, since sign-in is not served here.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
