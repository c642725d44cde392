package com.drameVio;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the game's part. An Intent carrying the extra userId (-DuserId, 10000001 when
 * absent) opens CommunityActivity in Robolectric, and the URL that the WebView shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityLauncher {

    /**
     * This has no assertions, so it passes unless setup throws. Its use is the printed URL.
     */
    @Test
    public void launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("userId", System.getProperty("userId", "10000001"));
        CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        System.out.println(shadowOf(activity.webView).getLastLoadedUrl());
    }
}
