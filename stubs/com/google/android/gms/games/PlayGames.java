// Stand-in for Play Games Services' PlayGames: the service is not served here. The player is
// never signed in, and a sign-in is refused with an exception that says so; the leaderboards,
// which need a signed-in player, are refused the same way.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayGames {
    private static final String REFUSED = "Play Games sign-in is not available in this build";

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient() {
            @Override
            public Task<AuthenticationResult> isAuthenticated() {
                return Tasks.forResult(new AuthenticationResult(false));
            }

            @Override
            public Task<AuthenticationResult> signIn() {
                return Tasks.forException(new IllegalStateException(REFUSED));
            }
        };
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return () -> Tasks.forException(new IllegalStateException(REFUSED));
    }
}
