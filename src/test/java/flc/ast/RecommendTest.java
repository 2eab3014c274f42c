/*
 * Checks the recommend tab of HomeActivity and the BookListActivity it opens against a local
 * StkResServer made fresh for each test. Before each test the server takes a free port and its
 * address goes into the stk.api.host system property; after each test the server stops and the
 * property is cleared. Each test opens the tab, waits with waitFor until the lists are filled,
 * then clicks rows or labels and checks the intent the app starts. Web view intents are also
 * launched to check the page title and url, while book list intents are checked through their
 * extras.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.launch;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.layout;
import static flc.ast.TestUtil.nextStarted;
import static flc.ast.TestUtil.string;
import static flc.ast.TestUtil.text;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import ddab.sbaj.fabss.R;
import flc.ast.activity.BookListActivity;
import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The recommend tab and the tag lists against the stand-in tag server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private StkResServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and getPort gives the port actually bound, so
        // the property below names the real address.
        server = new StkResServer(0);
        System.setProperty("stk.api.host", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps this host from reaching later tests in the same JVM after
        // the server has stopped.
        System.clearProperty("stk.api.host");
    }

    private static HomeActivity openRecommend() {
        // setup() takes the activity through create, start and resume, and TestUtil.click moves
        // the clock a second past the last click so a fast-click guard lets the tab click through.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvRecommend));
        return home;
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static String itemName(RecyclerView rv, int position) {
        // Holders exist only for laid out positions, so without the layout call
        // findViewHolderForAdapterPosition gives null and the cast line throws.
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    /** The row's thumbnail has a placeholder of its own under the picture Glide loads. */
    private static void assertThumbShows(RecyclerView rv, int position) {
        assertNotNull(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivThumb).getBackground());
    }

    /** Follows the web view intent: it shows the name as its title and loads the url. */
    private static void assertWebView(Intent intent, String name, String url) {
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = launch(intent);
        // The content root's first child must be the title TextView and its second the WebView,
        // otherwise the casts below fail.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(name, ((TextView) root.getChildAt(0)).getText().toString());
        // getLastLoadedUrl records the url last passed to loadUrl, so this checks what the page
        // asked for, not what loaded.
        assertEquals(url, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    private static void assertBookList(Intent intent, String title, String hashId) {
        assertEquals(BookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // The tag's hash id travels in the "path" extra, not in an extra of its own.
        assertEquals(hashId, intent.getStringExtra("path"));
    }

    @Test
    public void recommendTabShowsTagsAndDailyListAndOpensThem() {
        HomeActivity home = openRecommend();
        RecyclerView tags = home.findViewById(R.id.rvClassify);
        RecyclerView day = home.findViewById(R.id.rvDay);
        // waitFor idles the main looper every 10 ms for up to 10 s, so results posted back from
        // background work can reach both adapters before the counts are read.
        waitFor(() -> count(tags) > 0 && count(day) > 0);
        assertEquals(4, count(tags));
        assertEquals("人气热门", itemName(tags, 1));
        assertEquals(3, count(day));
        assertEquals("每日一读：呐喊", itemName(day, 1));
        assertThumbShows(day, 1);

        clickItem(tags, 1);
        // nextStarted takes the intent off Robolectric's queue, so each check below sees only the
        // activity started by the click just before it.
        assertBookList(nextStarted(), "人气热门", "rqrmP7x2LbW");
        clickItem(day, 1);
        assertWebView(nextStarted(), "每日一读：呐喊", "https://example.com/book/day-2");
        click(home.findViewById(R.id.tvMore));
        // The more label and the recommend picture both open the list under the same title but
        // with different hash ids.
        assertBookList(nextStarted(), string(R.string.book_recommend_title), "5SXHkml7QoF");
        click(home.findViewById(R.id.ivRecommend));
        assertBookList(nextStarted(), string(R.string.book_recommend_title), "s0sLbShRlnr");
    }

    @Test
    public void bookListShowsTheTagsResourcesAndOpensOne() {
        HomeActivity home = openRecommend();
        RecyclerView tags = home.findViewById(R.id.rvClassify);
        waitFor(() -> count(tags) == 4);
        clickItem(tags, 3);
        BookListActivity list = launch(nextStarted());
        RecyclerView books = list.findViewById(R.id.rvBookList);
        waitFor(() -> count(books) > 0);
        assertEquals("春暖爱看", text(list, R.id.tvTitle));
        assertEquals(2, count(books));
        assertEquals("春暖爱看二", itemName(books, 1));
        assertThumbShows(books, 1);

        clickItem(books, 1);
        assertWebView(nextStarted(), "春暖爱看二", "https://example.com/book/cnak-2");
    }

    @Test
    public void serverDownShowsTheFailureToastOnBothScreens() {
        // Stopping the server before the activity is built makes every request of this test fail
        // with a refused connection.
        server.stop();
        HomeActivity home = openRecommend();
        // Waits until exactly two toasts have been shown, then checks that the latest carries the
        // connection error text.
        waitFor(() -> lastToast() != null && ShadowToast.shownToastCount() == 2);
        assertTrue(lastToast(), lastToast().contains("refused"));
        assertEquals(0, count(home.findViewById(R.id.rvClassify)));
        assertEquals(0, count(home.findViewById(R.id.rvDay)));

        // Resetting drops the tab's toasts, so the next wait passes only on a toast from the book
        // list.
        ShadowToast.reset();
        click(home.findViewById(R.id.tvMore));
        BookListActivity list = launch(nextStarted());
        waitFor(() -> lastToast() != null);
        assertTrue(lastToast(), lastToast().contains("refused"));
        assertEquals(0, count(list.findViewById(R.id.rvBookList)));
    }
}
