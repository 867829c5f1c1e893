// Stand-in for Play Games Services' LeaderboardsClient.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface LeaderboardsClient {
    Task<Intent> getAllLeaderboardsIntent();
}
