/*
 * Hosts a forum web app in a WebView, with three bottom tabs (community, strategy, customer
 * service) and a back/close bar whose views, layout and drawables are all looked up by resource
 * name at runtime. onCreate builds user-specific URLs from the "userId" extra, sizes the tabs,
 * wires listeners and loads the community page. From then on, onPageStarted keeps the pressed tab
 * in step with whichever page is loading. Pages call back in through the "Android" JavaScript
 * bridge: goBack records a reply in isGoBack, and the back flow reads it 100 ms later through the
 * handler. File-chooser requests from the page are held in mUploadFiles or mUploadFile until
 * onActivityResult completes them with the gallery pick.
 */
package com.drameVio;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

public class CommunityActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a camera
     * capture apart from a gallery pick.
     */
    public static final int TAKE_PHOTO = 111;
    public static final int PICK_PHOTO = 222;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int FILECHOOSER_RESULTCODE = 1;
    public WebView webView;
    private static final String TAG = "MainActivity";
    /**
     * Placeholder only: onCreate calls setCommunityUrl, which replaces this value before showWeb
     * loads it.
     */
    private String communityUrl = "http://www.forum-host.example/wb_kj/project/wb_bbs/?user_id=10000001";
    private final String strategyUrl = "http://game.example/mmlxx/gzsj_walkthrough.html";
    /**
     * setCommunityUrl appends "?user_id=..." to this field in place rather than rebuilding it from
     * a constant, so each call adds another query.
     */
    private String customerServiceUrl = "https://bbs.game.example:900/service/index.html";
    /**
     * Which tab shows as pressed. onPageStarted sets these from the loading URL, and onResume and
     * the exit dialog's negative button reapply them.
     */
    private boolean isButton1Pressed, isButton2Pressed, isButton3Pressed;
    private ImageView back,close;
    private LinearLayout radioGroup;
    private LinearLayout radioButton1;
    private LinearLayout radioButton2;
    private LinearLayout radioButton3;
    /**
     * Resource IDs resolved by name in initViewId. getIdentifier returns 0 for a name it cannot
     * find, and findViewById(0) then yields null.
     */
    private int back_id, close_id,webView_id;
    private int radioGroup_id;
    private int radioButton1_id;
    private int radioButton2_id;
    private int radioButton3_id;
    private int radioButton1_background, radioButton2_background, radioButton3_background;
    private int progressBarId;
    private ProgressBar progressBar;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Pending upload callbacks: the array form comes from onShowFileChooser and the single-Uri
     * form from openFileChooser. onActivityResult clears both once it has answered.
     */
    private ValueCallback<Uri[]> mUploadFiles;
    private ValueCallback<Uri> mUploadFile;
    Uri imageUri;
    /**
     * Saved and restored through instance state, so the TAKE_PHOTO branch can still rebuild the
     * file Uri if the activity is recreated while the camera is open.
     */
    private String photoPath;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while gotoQQ reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile boolean isOwnPage;

    @JavascriptInterface
    public void goBack(String isGoBack) {
        this.isGoBack = isGoBack;
    }

    @JavascriptInterface
    public void gotoQQ(String qqUrl) {
        Log.e(TAG, qqUrl);
        if (!isOwnPage)
            return;
        if (isQQClientAvailable(this)) {
            startBrowsableView(qqUrl);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(CommunityActivity.this).setMessage("请先安装QQ").setPositiveButton("确定", null).show();
                }
            });
        }
    }

    /**
     * Adding the BROWSABLE category and clearing the component and selector limits resolution to
     * activities that accept browsable links, so a page-supplied URL cannot name a target
     * component directly. Returns false and logs when no activity handles the URL.
     */
    private boolean startBrowsableView(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no activity for " + url);
            return false;
        }
    }

    /**
     * Walks every installed package and returns true on the first exact package-name match.
     * Returns false when the list is null or nothing matches.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stays null until the page answers; each back attempt resets it to null first, so a stale
     * answer cannot trigger navigation.
     */
    volatile String isGoBack = null;


    public void setGoBack(String isGoBack) {
        this.isGoBack = isGoBack;
    }

    public String getGoBack() {
        return isGoBack;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Log.e(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        int activity_community = getResources().getIdentifier("activity_community",
                "layout", this.getPackageName());
        setContentView(getLayoutInflater().inflate(activity_community, null));
        // With no "userId" extra, getStringExtra returns null and string concatenation produces
        // "user_id=null" in both URLs.
        setCommunityUrl(getIntent().getStringExtra("userId"));
        addSdCardPermission();
        addCameraPermission();
        initViewId();
        bindView();
        setButtonShow();
        setClickListener();
        createAlertDialog();
        showWeb();
    }

    public void setCommunityUrl(String userId) {
        // Rebuilds the community URL from a fixed base, while the customer-service URL grows from
        // its current value.
        communityUrl = "https://bbs.game.example:900/wb_bbs/index.html" + "?user_id=" + userId;
        customerServiceUrl = customerServiceUrl + "?user_id=" + userId;
    }

    private void addCameraPermission() {
        // Both permission requests share one request code. The page load does not wait for the
        // user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(CommunityActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_EXTERNAL_STORAGE);
    }

    private void addSdCardPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(CommunityActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
            }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initViewId() {
        // Every ID comes from getIdentifier by name, so renaming a layout or drawable resource
        // silently yields 0 here.
        Resources resources = getResources();
        String packageName = this.getPackageName();
        back_id = resources.getIdentifier("iv_back", "id", packageName);
        close_id = resources.getIdentifier("iv_close", "id", packageName);
        webView_id = resources.getIdentifier("wv_webView", "id", packageName);
        radioGroup_id = resources.getIdentifier("rg_radioGroup", "id", packageName);
        radioButton1_id = resources.getIdentifier("community", "id", packageName);
        radioButton2_id = resources.getIdentifier("raider", "id", packageName);
        radioButton3_id = resources.getIdentifier("service", "id", packageName);
        radioButton1_background = resources.getIdentifier("community_selector", "drawable", packageName);
        radioButton2_background = resources.getIdentifier("raider_selector", "drawable", packageName);
        radioButton3_background = resources.getIdentifier("customer_service_selector", "drawable", packageName);
        progressBarId = resources.getIdentifier("progress_bar", "id", packageName);
    }

    private void bindView() {
        back = findViewById(back_id);
        close = findViewById(close_id);
        webView = findViewById(webView_id);
        radioGroup = findViewById(radioGroup_id);
        radioButton1 = findViewById(radioButton1_id);
        radioButton2 = findViewById(radioButton2_id);
        radioButton3 = findViewById(radioButton3_id);
        progressBar = findViewById(progressBarId);
    }

    private void setButtonShow() {
        // The casts assume the tab container sits in a RelativeLayout and each tab sits in a
        // LinearLayout; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams radioGroupParams = (RelativeLayout.LayoutParams) radioGroup.getLayoutParams();
        LinearLayout.LayoutParams btnParams1 = (LinearLayout.LayoutParams) radioButton1.getLayoutParams();
        LinearLayout.LayoutParams btnParams2 = (LinearLayout.LayoutParams) radioButton2.getLayoutParams();
        LinearLayout.LayoutParams btnParams3 = (LinearLayout.LayoutParams) radioButton3.getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example for a 1080 px wide screen: each tab is round(1080/3) = 360 px wide and round(360
        // × 90 / 214) = round(151.4) = 151 px high. The container gets the full 1080 px width and
        // the same 151 px height.
        int btnWidth = (int) Math.round(metrics.widthPixels / 3.0);
        // each tab image has a 214:90 aspect ratio
        int btnHeight = (int) Math.round(metrics.widthPixels / 3.0 * 90.0 / 214.0);
        radioGroupParams.width = metrics.widthPixels;
        radioGroupParams.height = btnHeight;
        btnParams1.width = btnWidth;
        btnParams1.height = btnHeight;
        btnParams2.width = btnWidth;
        btnParams2.height = btnHeight;
        btnParams3.width = btnWidth;
        btnParams3.height = btnHeight;
        radioGroup.setLayoutParams(radioGroupParams);
        radioButton1.setLayoutParams(btnParams1);
        radioButton1.setBackgroundResource(radioButton1_background);
        radioButton2.setLayoutParams(btnParams2);
        radioButton2.setBackgroundResource(radioButton2_background);
        radioButton3.setLayoutParams(btnParams3);
        radioButton3.setBackgroundResource(radioButton3_background);
    }

    private void setClickListener() {
        back.setOnClickListener(this);
        close.setOnClickListener(this);
        radioButton1.setOnClickListener(this);
        radioButton2.setOnClickListener(this);
        radioButton3.setOnClickListener(this);
    }

    private void showWeb() {
        // Configures the WebView, starts the community page and exposes this activity to page
        // script as "Android". On API 17 and later, page script can reach only methods annotated
        // @JavascriptInterface, which here means goBack and gotoQQ.
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Every load goes to the network, so pages always reflect the server's current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(communityUrl);
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(mWebChromeClient);
        webView.addJavascriptInterface(this, "Android");
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Any URL beginning with "http", which includes https, stays inside the WebView. Other
            // schemes are handed to startBrowsableView, and returning true stops the WebView from
            // trying to load them itself.
            if (url.startsWith("http") || url.startsWith("https"))
                return super.shouldOverrideUrlLoading(webView, url);
            else {
                startBrowsableView(url);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts a load whose certificate fails validation, so the page is not
            // shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            Log.e(TAG, url);
            // Recomputed on every navigation, so gotoQQ only acts while a page under this host
            // prefix is loading or showing.
            isOwnPage = url.startsWith("https://bbs.game.example:900/");
            // The three checks run in order, and a later match overrides an earlier one. A URL
            // matching none leaves the previous tab state unchanged. For example,
            // customerServiceUrl with "?user_id=7" matches only the third check and presses tab 3.
            if (url.contains("https://bbs.game.example:900/wb_bbs/index.html")) {
                isButton1Pressed = true;
                isButton2Pressed = false;
                isButton3Pressed = false;
            }
            if (url.contains(strategyUrl)) {
                isButton1Pressed = false;
                isButton2Pressed = true;
                isButton3Pressed = false;
            }
            if (url.contains("https://bbs.game.example:900/service/index.html")) {
                isButton1Pressed = false;
                isButton2Pressed = false;
                isButton3Pressed = true;
            }
            radioButton1.setPressed(isButton1Pressed);
            radioButton2.setPressed(isButton2Pressed);
            radioButton3.setPressed(isButton3Pressed);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    };
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true commits this activity to calling filePathCallback later;
            // onActivityResult does so with either the picked Uri or null.
            mUploadFiles = filePathCallback;
            showImageSelector();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            handleFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            handleFileChooser(uploadFile);
        }

        private void handleFileChooser(ValueCallback<Uri> uploadFile) {
            mUploadFile = uploadFile;
            showImageSelector();
        }
    };


    /**
     * Always opens the gallery picker; the camera path is not offered here.
     */
    private void showImageSelector() {
        pickPhoto();
    }

    @Override
    public void onClick(View view) {
        // The back icon follows the same flow as onBackPressed. On forum pages, the decision is
        // deferred to page script and the handler. The tab buttons reload their URL even when that
        // tab is already showing.
        int viewId = view.getId();
        if (viewId == back_id) {
            setGoBack(null);
            String goBackURL = webView.getUrl();
            // Runs the page's app_triggers function, which is expected to answer through
            // Android.goBack. After 100 ms the handler reads isGoBack, and if no answer has
            // arrived by then, the back press does nothing.
            if (goBackURL != null && (goBackURL.contains("www.forum-host.example") || goBackURL.contains("wb_bbs/"))) {
                // let the page answer through goBack(); the handler checks the answer shortly after
                webView.loadUrl("javascript:___bbs_set.app_triggers()");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                        Log.e(TAG, "" + getGoBack());
                    }
                }, 100);
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    webView.clearHistory();
                } else {
                    alertDialogBuilder.show();
                }
            }
        }

        if (viewId == close_id) {
            alertDialogBuilder.show();
        }
        // A tab click reloads its URL; onPageStarted then updates the pressed state from that URL.
        if (viewId == radioButton1_id) {
            webView.loadUrl(communityUrl);
        }
        if (viewId == radioButton2_id) {
            webView.loadUrl(strategyUrl);
        }
        if (viewId == radioButton3_id) {
            webView.loadUrl(customerServiceUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns early when no upload is pending, so results from unrelated activities are
        // ignored.
        if (mUploadFiles == null && mUploadFile == null)
            return;
        if (resultCode == RESULT_OK) {
            Uri result = null;
            // A gallery pick supplies the Uri in the result intent. A camera capture returns no
            // data, so its Uri is rebuilt from photoPath.
            if (requestCode == PICK_PHOTO) {
                result = intent.getData();
            }
            if (requestCode == TAKE_PHOTO) {
                result = Uri.fromFile(new File(photoPath));
            }
            // API level decides which callback receives the value: the array form on Lollipop and
            // later, the single-Uri form before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadFiles.onReceiveValue(new Uri[]{result});
            } else {
                mUploadFile.onReceiveValue(result);
            }
        } else {
            // On cancel, null is delivered so the page's chooser is released and can be opened
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadFiles.onReceiveValue(null);
            } else {
                mUploadFile.onReceiveValue(null);
            }
        }
        // Both callbacks are cleared so the next chooser request starts with no pending state.
        mUploadFiles = null;
        mUploadFile = null;
    }

    @Override
    public void onBackPressed() {
        setGoBack(null);
        String goBackURL = webView.getUrl();
        if (goBackURL != null && (goBackURL.contains("www.forum-host.example") || goBackURL.contains("wb_bbs"))) {
            webView.loadUrl("javascript:___bbs_set.app_triggers()");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                    Log.e(TAG, "" + getGoBack());
                }
            }, 100);
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                webView.clearHistory();
            } else {
                alertDialogBuilder.show();
            }
        }
    }

    /**
     * Created during field initialization on the main thread, so messages are handled on the UI
     * thread. Message 1 means "act on the page's back answer".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A null value means the page did not answer in time or declined, so the current
                // page stays.
                if (getGoBack() == null) {
                    Log.d(CommunityActivity.class.getSimpleName(), "do not goback");
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        webView.clearHistory();
                    } else {
                        alertDialogBuilder.show();
                    }
                }
            }
        }
    };


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        if (checkedId == radioButton1_id) {
            webView.loadUrl(communityUrl);
        }
        if (checkedId == radioButton2_id) {
            webView.loadUrl(strategyUrl);
        }
        if (checkedId == radioButton3_id) {
            webView.loadUrl(customerServiceUrl);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void createAlertDialog() {
        // The builder is kept and reused; each show() builds a fresh dialog. The negative button
        // restores the tab pressed state and the positive button closes the activity.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("确定要退出此页面吗?");
        alertDialogBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                radioButton1.setPressed(isButton1Pressed);
                radioButton2.setPressed(isButton2Pressed);
                radioButton3.setPressed(isButton3Pressed);
            }
        });
        alertDialogBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommunityActivity.this.finish();
            }
        });
    }

    public void takePhoto() {
        // Writes the capture to a DCIM file named with the current time in milliseconds, and keeps
        // the path in photoPath for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        photoPath = dcimDirectory.getAbsolutePath() + '/' + System.currentTimeMillis() + ".jpg";
        imageUri = Uri.fromFile(new File(photoPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    public void pickPhoto() {
        // Opens the system image picker over external media; onActivityResult receives the result
        // under PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the camera output path across process death or recreation.
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        // History and cache are cleared before destroy() because the WebView cannot be used after
        // it is destroyed.
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the pressed tab state on resume, using the flags last set by onPageStarted.
        radioButton1.setPressed(isButton1Pressed);
        radioButton2.setPressed(isButton2Pressed);
        radioButton3.setPressed(isButton3Pressed);
        Log.e(TAG, "onResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop()");
    }
}
