package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;
import mobi.welbelor.vemalecomreader.model.WordLove;
import mobi.welbelor.vemalecomreader.model.WordLoveDao;

public class ContentViewerActivity extends SherlockFragmentActivity {

    WebView webView;
    ProgressBar progressBar;
    Context context;
    /**
     * Comes from the "type" extra: 1 means WordLove, and 0 means CommonNews in the menu code.
     */
    int type = 0;
    String url;
    CommonNews news;
    WordLove wordLove;
    WordLoveDao loveDao;
    CommonNewsDao newsDao;
    private ShareActionProvider mShareActionProvider;
    private Menu menu;
    MenuItem pinItem;
    private VemaleComApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        app = (VemaleComApplication) this.getApplication();

        newsDao = app.getCommonNewsDAO();
        loveDao = app.getWordLoveDAO();

        context = getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Bundle extra = getIntent().getExtras();
        // Precondition: the launching Intent must carry extras with a non-null "url". A missing
        // "type" or "id" reads as 0.
        type = extra.getInt("type");
        url = extra.getString("url");
        long id = extra.getLong("id");

        // Only one of wordLove and news is loaded; the other stays null for the life of the
        // screen.
        if  (type==1){
            wordLove = loveDao.load(id);
        }
        else{
            news = newsDao.load(id);
        }

        Log.e("url", url.replace("http://www", "http://m"));
        webView = (WebView) findViewById(R.id.webview1);
        webView.loadUrl(url.replace("http://www", "http://m"));
        webView.setWebViewClient(new MainWebViewClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Shows the bar again when a new page load starts after an earlier load hid it.
                if (progress < 100 && progressBar.getVisibility() == ViewGroup.GONE) {
                    progressBar.setVisibility(ViewGroup.VISIBLE);
                }

                progressBar.setProgress(progress);
                // Hides the bar only at exactly 100, so each finished load clears it.
                if (progress == 100) {
                    progressBar.setVisibility(ViewGroup.GONE);
                }
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_favorite:
                // type 0 toggles the CommonNews and type 1 the WordLove. Any other type makes this
                // click do nothing.
                if (type == 0) {
                    // The Boolean is unboxed here. onCreateOptionsMenu has already replaced a null
                    // value with false, and the menu always exists before an item can be selected.
                    if (news.getPinned()) {
                        news.setPinned(false);
                        pinItem.setIcon(R.drawable.btn_pinned_default);
                        Toast.makeText(context, "News Unpinned", Toast.LENGTH_SHORT).show();
                    } else {

                        news.setPinned(true);
                        pinItem.setIcon(R.drawable.btn_pinned_pressed);
                        Toast.makeText(context, "News Pinned", Toast.LENGTH_SHORT).show();
                    }
                    // Writes the toggled flag back through the DAO so it persists after this
                    // screen closes.
                    newsDao.update(news);
                } else if (type == 1) {
                    if (wordLove.getPinned()) {
                        wordLove.setPinned(false);
                        pinItem.setIcon(R.drawable.btn_pinned_default);
                        Toast.makeText(context, "News Unpinned", Toast.LENGTH_SHORT).show();
                    } else {
                        wordLove.setPinned(true);
                        pinItem.setIcon(R.drawable.btn_pinned_pressed);
                        Toast.makeText(context, "Word Pinned", Toast.LENGTH_SHORT).show();
                    }

                    loveDao.update(wordLove);
                }
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        // R.menu.main must contain menu_item_share and menu_favorite, because both items are
        // dereferenced below without null checks.
        inflater.inflate(R.menu.main, menu);
        this.menu = menu;
        MenuItem item = menu.findItem(R.id.menu_item_share);
        pinItem = menu.findItem(R.id.menu_favorite);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();


        // type 0 reads news and every other value reads wordLove.
        if (type == 0) {
            try {
                // The null flag becomes false in memory only. Storage keeps null until a toggle in
                // onOptionsItemSelected calls update.
                if (news.getPinned() == null)
                    news.setPinned(false);
                if (news.getPinned()) {
                    pinItem.setIcon(R.drawable.btn_pinned_pressed);
                } else pinItem.setIcon(R.drawable.btn_pinned_default);
            } catch (Exception e) {
                // An exception while setting the icon is printed and ignored, and the share intent
                // below is still set.
                e.printStackTrace();
            }

            mShareActionProvider.setShareIntent(getDefaultShareIntent(news.getFull_url()));
        } else {
            try {
                if (wordLove.getPinned() == null)
                    wordLove.setPinned(false);
                if (wordLove.getPinned()) {
                    pinItem.setIcon(R.drawable.btn_pinned_pressed);
                } else pinItem.setIcon(R.drawable.btn_pinned_default);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mShareActionProvider.setShareIntent(getDefaultShareIntent(wordLove.getFull_url()));
        }


        // Returning true is what makes the inflated menu appear.
        return true;
    }

    // Builds a plain-text share intent for the given url
    public Intent getDefaultShareIntent(String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        return sendIntent;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves WebView history into the bundle. onCreate does not read it back, so a recreated
        // screen loads url from the Intent again.
        webView.saveState(outState);
    }

    public void onBackPressed() {
        // Back moves through pages opened inside the WebView first, and it closes the activity
        // only when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class MainWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Log", "loading: " + url);
            view.loadUrl(url.replace("http://www", "http://m"));
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Only turns off indeterminate mode; the chrome client's progress callback hides the
            // bar.
            progressBar.setIndeterminate(false);

        }

    }

    @Override
    public void onStart() {
        super.onStart();

        EasyTracker easyTracker = EasyTracker.getInstance(this);
        // "&cd" sets the screen name that the following app-view hit reports.
        easyTracker.set("&cd", "Content Viewer");
        easyTracker.send(MapBuilder.createAppView().build());
    }

}
