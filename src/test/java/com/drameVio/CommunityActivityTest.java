/*
 * Robolectric tests drive CommunityActivity through shadows of its WebView, clients and views,
 * then check loaded URLs, pressed tab states, dialogs, permission requests and started intents.
 * Each test gets an activity built from an Intent with userId 42 and run through setup(). Most
 * steps call the installed WebViewClient or WebChromeClient directly instead of loading real
 * pages. The shared received field collects what the file chooser callback hands back. Tests that
 * recreate the screen reuse the same controller and must reassign activity, because later helpers
 * read the field.
 */
package com.drameVio;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    /**
     * Expected URLs are compared as exact strings, so the host, port, path and the user_id taken
     * from the launch extra must all match what the activity builds.
     */
    private static final String FORUM = "https://bbs.game.example:900/wb_bbs/index.html?user_id=42";
    private static final String STRATEGY = "http://game.example/mmlxx/gzsj_walkthrough.html";
    private static final String SERVICE = "https://bbs.game.example:900/service/index.html?user_id=42";

    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set-up
     * activity and no state carries over from an earlier test.
     */
    private final ActivityController<CommunityActivity> controller = Robolectric.buildActivity(CommunityActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("userId", "42")).setup();
    /**
     * Not final, because controller.recreate() produces a new activity that later steps must
     * reach.
     */
    private CommunityActivity activity = controller.get();

    private ShadowWebView web() {
        return shadowOf(activity.webView);
    }

    /**
     * Views are looked up by resource name through getIdentifier, so these tests never refer to
     * generated R ids.
     */
    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Fires the client's page-start callback with a null favicon and loads nothing, so the
     * activity's per-page tab state can be steered directly.
     */
    private void pageStarted(String url) {
        web().getWebViewClient().onPageStarted(activity.webView, url, null);
    }

    private void assertPressed(boolean community, boolean raider, boolean service) {
        assertEquals(community, view("community").isPressed());
        assertEquals(raider, view("raider").isPressed());
        assertEquals(service, view("service").isPressed());
    }

    private String latestDialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Starts as a one-element array rather than null, so assertNull(received) proves the callback
     * really ran and passed null.
     */
    private Uri[] received = {Uri.EMPTY};

    private void chooseFile(CommunityActivity activity) {
        // The lambda stands in for the page's file callback, and the chooser parameters are null,
        // so the activity must not depend on them to start the pick.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, value -> received = value, null);
    }

    private void idle() {
        // Runs main-looper work posted within the next 100 ms; goBack answers, dialog buttons and
        // gotoQQ are only checked after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void opensTheForumForTheUserWithTheBridgeAndAsksForPermissions() {
        assertEquals(FORUM, web().getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity, web().getJavascriptInterface("Android"));
        // Camera is not granted at first, so it is the only permission the first launch asks for.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With camera granted, a second activity built without the userId extra goes on to ask for
        // both storage permissions.
        activity = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void tabsLoadTheirPages() {
        view("raider").performClick();
        assertEquals(STRATEGY, web().getLastLoadedUrl());
        view("service").performClick();
        assertEquals(SERVICE, web().getLastLoadedUrl());
        view("community").performClick();
        assertEquals(FORUM, web().getLastLoadedUrl());
    }

    @Test
    public void tabBarFillsTheScreenWidthAndFollowsThePage() {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Each tab keeps a 214:90 aspect on a third of the screen; for a 320 px width, 320/3 =
        // 106.67, then *90/214 = 44.86, which rounds to 45 px tall and 107 px wide.
        int height = (int) Math.round(width / 3.0 * 90.0 / 214.0);
        assertEquals(width, view("rg_radioGroup").getLayoutParams().width);
        assertEquals(height, view("rg_radioGroup").getLayoutParams().height);
        String[] tabs = {"community", "raider", "service"};
        String[] selectors = {"community_selector", "raider_selector", "customer_service_selector"};
        for (int i = 0; i < tabs.length; i++) {
            View tab = view(tabs[i]);
            assertEquals(Math.round(width / 3.0), tab.getLayoutParams().width);
            assertEquals(height, tab.getLayoutParams().height);
            // Checks that each tab's background was inflated from its selector drawable, not just
            // that some background was set.
            assertEquals(activity.getResources().getIdentifier(selectors[i], "drawable", activity.getPackageName()),
                    shadowOf(tab.getBackground()).getCreatedFromResId());
        }

        // Only page-start events set the pressed tab here; no click happens, so the state follows
        // whichever URL the page reports.
        pageStarted(STRATEGY);
        assertPressed(false, true, false);
        pageStarted(SERVICE);
        assertPressed(false, false, true);
        pageStarted(FORUM);
        assertPressed(true, false, false);

        // Clearing the pressed state and cycling pause and resume shows that resume sets the tab
        // again from the last page, not from the view.
        view("community").setPressed(false);
        controller.pause().resume();
        assertPressed(true, false, false);
    }

    @Test
    public void backOnTheForumAsksThePageAndGoesBackWhenItAnswers() {
        web().setCanGoBack(true);
        view("iv_back").performClick();
        // On the forum, back first asks the page through a javascript: URL; the page's reply
        // arrives later through the bridge as goBack("true").
        assertEquals("javascript:___bbs_set.app_triggers()", web().getLastLoadedUrl());
        activity.goBack("true");
        idle();
        assertEquals(1, web().getGoBackInvocations());
    }

    @Test
    public void systemBackOnTheForumShowsTheExitDialogWhenTheAnsweringPageHasNoHistory() {
        // canGoBack is false by default here, so the page's "true" answer cannot go back and the
        // exit dialog appears instead.
        activity.onBackPressed();
        activity.goBack("true");
        idle();
        assertEquals("确定要退出此页面吗?", latestDialogTitle());
    }

    @Test
    public void backOnOtherPagesGoesBackInTheWebView() {
        view("raider").performClick();
        web().setCanGoBack(true);
        view("iv_back").performClick();
        assertEquals(1, web().getGoBackInvocations());
    }

    @Test
    public void closeAsksThenRestoresTheTabsOnNoAndFinishesOnYes() {
        pageStarted(STRATEGY);
        // The pressed state is cleared so the assertion after "no" proves the tabs are restored
        // from the last page start.
        view("raider").setPressed(false);
        view("iv_close").performClick();
        assertEquals("确定要退出此页面吗?", latestDialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertPressed(false, true, false);

        view("iv_close").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageLoadingShowsProgressSendsOtherSchemesOutAndCancelsOnSslErrors() {
        WebViewClient client = web().getWebViewClient();
        pageStarted(FORUM);
        assertEquals(View.VISIBLE, view("progress_bar").getVisibility());
        client.onPageFinished(activity.webView, FORUM);
        assertEquals(View.GONE, view("progress_bar").getVisibility());

        // An http page is kept inside the WebView, while a tel: link is overridden and handed out
        // as a VIEW intent in the browsable category.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, STRATEGY));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("tel:10086"), started.getData());

        final boolean[] cancelled = {false};
        // The handler only records cancel, so the test passes only if the client cancels rather
        // than proceeds; the SslError is null.
        client.onReceivedSslError(activity.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void photoPickedFromTheGalleryGoesToThePage() {
        chooseFile(activity);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, CommunityActivity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, received);
    }

    @Test
    public void takenPhotoSurvivesRecreationAndGoesToThePage() {
        activity.takePhoto();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a numbered .jpg under DCIM, for example .../DCIM/1700.jpg.
        assertTrue(output.getPath().matches(".*/DCIM/\\d+\\.jpg"));

        // After recreation the TAKE_PHOTO result carries no data Intent, so the page can only get
        // output if the new activity kept it across saved state.
        activity = controller.recreate().get();
        chooseFile(activity);
        activity.onActivityResult(CommunityActivity.TAKE_PHOTO, CommunityActivity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, received);
    }

    @Test
    public void qqLinksOpenInQqWhenInstalled() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        shadowOf(activity).clearNextStartedActivities();
        pageStarted(STRATEGY);
        activity.gotoQQ("mqqwpa://im/chat?uin=10000");
        // STRATEGY is plain http on another host, so QQ is not started even though it is
        // installed; SERVICE is https on the game host.
        assertNull("a page not served over https from the game's host gets no QQ launch", shadowOf(activity).getNextStartedActivity());
        pageStarted(SERVICE);
        activity.gotoQQ("mqqwpa://im/chat?uin=10000");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("mqqwpa://im/chat?uin=10000", started.getDataString());
    }

    @Test
    public void gameHookInitSucceeds() {
        assertTrue(new CommunityExt().init(activity));
    }

    @Test
    public void errorPaths() {
        // the forum page does not answer goBack: nothing happens
        web().setCanGoBack(true);
        view("iv_back").performClick();
        idle();
        // With no bridge reply, neither a WebView back step nor a dialog follows.
        assertEquals(0, web().getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // back on another page with no history: the exit dialog
        view("service").performClick();
        web().setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("确定要退出此页面吗?", latestDialogTitle());

        // a cancelled photo pick hands null to the page
        chooseFile(activity);
        // A cancelled pick still answers the waiting callback, with null instead of an array.
        activity.onActivityResult(CommunityActivity.PICK_PHOTO, CommunityActivity.RESULT_CANCELED, null);
        assertNull(received);

        // QQ not installed: the dialog
        pageStarted(SERVICE);
        activity.gotoQQ("mqqwpa://im/chat?uin=10000");
        idle();
        // The check is on the dialog's message, not its title as with the exit dialog.
        assertEquals("请先安装QQ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // back before the first page has committed, when WebView.getUrl() is still null: the exit dialog
        ReflectionHelpers.setField(web(), "originalUrl", null);
        activity.onBackPressed();
        // Both system back and the back button are pressed; only the title of the latest dialog is
        // checked.
        view("iv_back").performClick();
        assertEquals("确定要退出此页面吗?", latestDialogTitle());

        // the screen is recreated while the picker is open: the result finds no page waiting
        chooseFile(activity);
        activity = controller.recreate().get();
        // Nothing is asserted: the step passes as long as a result with no waiting callback does
        // not throw.
        activity.onActivityResult(CommunityActivity.PICK_PHOTO, CommunityActivity.RESULT_OK, new Intent().setData(Uri.EMPTY));

        // a link that no app takes is logged
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        // The log tag is "MainActivity", so a search by the activity's own class name would find
        // nothing.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.equals("no activity for tel:10086")));
    }
}
