/*
 * Drives the book screens through real activities under Robolectric: data is seeded straight into
 * the managers, HomeActivity is started, views are clicked, and each intent an activity starts is
 * launched by hand. Outcomes are checked through the last toast and the lists read back from
 * BookClassifyManager, BookManager and RecentManager. The helpers at the bottom wrap the repeated
 * steps; pick runs a picker and feeds its result back to the caller, and file writes under
 * emulated external storage so pickers and the reader can find files.
 */
package flc.ast;

import static flc.ast.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import ddab.sbaj.fabss.R;
import flc.ast.adapter.ClassifyCoverAdapter;
import flc.ast.bean.BookBean;
import flc.ast.manager.BookClassifyManager;
import flc.ast.manager.BookManager;
import flc.ast.manager.RecentManager;

/**
 * Categories, books, the reader and the recent list, from the bookshelf tab, then their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    /** utilcode's SPUtils keeps one SharedPreferences across tests (and test classes): start and leave empty. */
    @Before
    @After
    public void clearStores() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void job1BookshelfListsAndOpensCategory() {
        // cat stores categories in call order, so grid position 1 is B.
        cat("A", "k1");
        cat("B", "k2");
        RecyclerView rv = home().findViewById(R.id.rvClassify);
        assertEquals(2, rv.getAdapter().getItemCount());
        clickItem(rv, 1);
        // The started screen is ClassifyListActivity for B, whose title shows the category name.
        assertEquals("B", text(launch(nextStarted()), R.id.tvTitle));
    }

    @Test
    public void job2AddCategory() {
        // One photo on storage gives the photo picker a single item at index 0.
        File photo = file("p.png", "img");
        HomeActivity h = home();
        Activity m = addScreen(h);
        // Cover position 2 is a built-in drawable; the saved cover must hold the same bytes as
        // fl_tp3, compared by MD5.
        clickItem(m.findViewById(R.id.rvCover), 2);
        confirm(m, "A", R.string.add_classify_success_tips);
        assertEquals(md5(R.drawable.fl_tp3), FileUtils.getFileMD5ToString(cats().get(0).getClassifyCover()));
        m = addScreen(h);
        // Position 5 opens the photo picker instead of choosing a built-in cover, and the picked
        // file's own path becomes the cover.
        clickItem(m.findViewById(R.id.rvCover), 5);
        pick(m, R.id.rvPhoto, 0, R.id.ivConfirm);
        confirm(m, "B", R.string.add_classify_success_tips);
        assertEquals(photo.getPath(), cats().get(1).getClassifyCover());
        // A second B is refused as a duplicate, and an empty name is refused too, so only A and B
        // are stored.
        confirm(addScreen(h), "B", R.string.classify_name_exist_please_input_tips);
        confirm(addScreen(h), "", R.string.please_input_classify_name_tips);
        assertEquals(2, cats().size());
    }

    @Test
    public void job3EditAndDeleteCategory() {
        cat("A", "k1");
        cat("B", "k2");
        book("k1", "a1");
        book("k2", "b1");
        book("k2", "b2");
        Activity list = open(0);
        Activity m = manage(list);
        // cat gives every category fl_tp4, and since position 2 was fl_tp3 above, the manager
        // preselects position 3.
        assertEquals(3, ((ClassifyCoverAdapter) ((RecyclerView) m.findViewById(R.id.rvCover)).getAdapter()).selectedPosition);
        // Saving with the same name and cover is refused as no change.
        confirm(m, "A", R.string.no_modify_classify_data_tips);
        confirm(m, "C", R.string.modify_success_tips);
        // A successful rename also finishes the category list behind the manager.
        assertTrue(list.isFinishing());
        // The edited category is stored at the end: the order goes from A, B to B, C.
        assertEquals("C", cats().get(1).getClassifyName());
        // Index 0 is now B (key k2); deleting it also removes b1 and b2 and keeps a1, leaving one
        // book.
        m = manage(open(0));
        click(m.findViewById(R.id.ivIcon));
        dialogClick(R.id.tvConfirm);
        assertEquals(1, cats().size());
        assertEquals("C", cats().get(0).getClassifyName());
        assertEquals("a1", BookManager.getInstance().getCollectList().get(0).getBookName());
        assertEquals(1, BookManager.getInstance().getCollectList().size());
    }

    @Test
    public void job4BrowseCategory() {
        cat("A", "k1");
        cat("B", "k2");
        book("k1", "a1");
        book("k1", "a2");
        // Two books give three rows, because position 0 of the book list is not a book, as job6
        // and job7 show.
        books(open(0), 3);
        // Category B has no books, so its list shows tvEmpty.
        assertEquals(View.VISIBLE, open(1).findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void job5AddBook() {
        cat("A", "k1");
        File photo = file("d/p.jpg", "img");
        file("a.txt", "x");
        // The photo sits in subfolder d, and there are two .txt files, one at the root and one in
        // d.
        file("d/b.txt", "y");
        Activity list = open(0);
        click(list.findViewById(R.id.ivAdd));
        Activity m = launch(nextStarted());
        // With nothing chosen yet, saving reports the missing cover first.
        confirm(m, "", R.string.cover_not_choose_tips);
        click(m.findViewById(R.id.ivImg));
        pick(m, R.id.rvPhoto, 0, R.id.ivConfirm);
        click(m.findViewById(R.id.flChooseClassify));
        pick(m, R.id.rvClassify, 0, R.id.ivConfirm);
        assertEquals("A", text(m, R.id.tvClassifyName));
        click(m.findViewById(R.id.flChooseFile));
        // The file picker gets no confirm id, so tapping item 1 alone selects it.
        Activity f = pick(m, R.id.rvFile, 1, 0);
        // Only the two .txt files are listed; d/p.jpg is not, hence a count of 2.
        assertEquals(2, ((RecyclerView) f.findViewById(R.id.rvFile)).getAdapter().getItemCount());
        String path = ((File) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) f.findViewById(R.id.rvFile)).getAdapter()).getItem(1)).getPath();
        assertEquals(new File(path).getName(), text(m, R.id.tvFileName));
        confirm(m, "N", R.string.add_book_tips);
        BookBean b = BookManager.getInstance().getCollectList().get(0);
        // The saved book carries the category key k1, not the name A, together with the chosen
        // cover path, file path and typed name.
        assertEquals("k1 " + photo.getPath() + " " + path + " N", b.getClassifyKey() + " " + b.getBookCover() + " " + b.getBookPath() + " " + b.getBookName());
    }

    @Test
    public void job6EditAndDeleteBook() {
        cat("A", "k1");
        book("k1", "a1");
        book("k1", "a2");
        Activity list = open(0);
        // Two books plus the leading non-book row give three items.
        RecyclerView rv = books(list, 3);
        assertFalse(longClickItem(rv, 0));
        // A long press on the non-book row at 0 is not handled, while a long press on a book row
        // is.
        assertTrue(longClickItem(rv, 1));
        dialogClick(R.id.tvEdit);
        Activity m = launch(nextStarted());
        assertEquals("A", text(m, R.id.tvClassifyName));
        // Position 1 is a1, renamed here to a3; position 2 is a2, deleted next, so only a3
        // remains.
        confirm(m, "a3", R.string.modify_success_tips);
        longClickItem(rv, 2);
        dialogClick(R.id.tvDelete);
        dialogClick(R.id.tvConfirm);
        assertEquals(string(R.string.delete_success_tips), lastToast());
        List<BookBean> left = BookManager.getInstance().getCollectList();
        assertEquals(1, left.size());
        assertEquals("a3", left.get(0).getBookName());
        // The open list refreshes to one book plus the leading row.
        books(list, 2);
    }

    @Test
    public void job7ReadBookOnceInRecent() {
        cat("A", "k1");
        book("k1", "a1");
        RecyclerView rv = books(open(0), 2);
        clickItem(rv, 1);
        Activity reader = launch(nextStarted());
        // The reader's page view is reached by child position inside the content view; its child 1
        // holds the file text that book() wrote, "a1 text".
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("a1 text", ((TextView) page.getChildAt(1)).getText().toString());
        clickItem(rv, 1);
        assertNotNull(nextStarted());
        // Reading the same book again still starts the reader but leaves a single recent entry.
        assertEquals(1, RecentManager.getInstance().getCollectList().size());
    }

    @Test
    public void job8RecentList() {
        // Recent entries are added directly here, without going through the reader.
        RecentManager.getInstance().add(book("k1", "a1"));
        BookBean b2 = book("k1", "a2");
        RecentManager.getInstance().add(b2);
        click(home().findViewById(R.id.ivRecent));
        Activity r = launch(nextStarted());
        RecyclerView rv = r.findViewById(R.id.rvRecentRead);
        assertEquals(2, rv.getAdapter().getItemCount());
        clickItem(rv, 1);
        // Tapping the second entry starts the reader with that book's file path in the path extra.
        assertEquals(b2.getBookPath(), nextStarted().getStringExtra("path"));
        click(r.findViewById(R.id.ivIcon));
        // The header icon clears the list after the dialog is confirmed, then the empty view
        // shows.
        dialogClick(R.id.tvConfirm);
        assertEquals(string(R.string.clear_success_tips), lastToast());
        assertEquals(View.VISIBLE, r.findViewById(R.id.ctEmpty).getVisibility());
        assertTrue(RecentManager.getInstance().getCollectList().isEmpty());
        click(r.findViewById(R.id.ivIcon));
        // On an already empty list, the icon only shows the no-data toast.
        assertEquals(string(R.string.no_data_modify_tips), lastToast());
    }

    @Test
    public void ownPhotoCoverIsPreselectedAndKept() {
        File photo = file("p.png", "img");
        BookClassifyManager.getInstance().add(new BookBean("A", photo.getPath(), "k1"));
        Activity m = manage(open(0));
        ClassifyCoverAdapter covers = (ClassifyCoverAdapter) ((RecyclerView) m.findViewById(R.id.rvCover)).getAdapter();
        // A cover that is a user photo rather than a built-in drawable is preselected at position
        // 5, the slot used to pick a photo in job2, and its path is kept in coverPath.
        assertEquals(5, covers.selectedPosition);
        assertEquals(photo.getPath(), covers.coverPath);
        // Keeping that photo and name counts as no change.
        confirm(m, "A", R.string.no_modify_classify_data_tips);
    }

    @Test
    public void emptyListsAndMissingInputAreRefused() {
        cat("A", "k1");
        book("k1", "a1");
        Activity list = open(0);
        RecyclerView rv = books(list, 2);
        longClickItem(rv, 1);
        dialogClick(R.id.tvDelete);
        dialogClick(R.id.tvConfirm);
        // Deleting the only book leaves an empty list and shows tvEmpty.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
        click(list.findViewById(R.id.ivAdd));
        Activity m = launch(nextStarted());
        click(m.findViewById(R.id.ivImg));
        Activity p = launch(shadowOf(m).getNextStartedActivityForResult().intent);
        waitFor(() -> p.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        click(p.findViewById(R.id.ivConfirm));
        // With no photo on storage the picker shows tvEmpty, and confirming without a choice is
        // refused.
        assertEquals(string(R.string.no_select_pic_tips), lastToast());
        file("p.png", "img");
        click(m.findViewById(R.id.ivImg));
        pick(m, R.id.rvPhoto, 0, R.id.ivConfirm);
        // With a cover and name N but neither a category nor a file chosen, saving is refused with
        // the no-info toast.
        confirm(m, "N", R.string.no_info_tips);
    }

    private static HomeActivity home() {
        // Grants the media-read permissions first, then waits until the bookshelf grid exists in
        // the view tree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> h.findViewById(R.id.rvClassify) != null);
        return h;
    }

    private static Activity open(int i) {
        // A new HomeActivity is built on each call, so categories stored since the last call are
        // listed.
        clickItem(home().findViewById(R.id.rvClassify), i);
        return launch(nextStarted());
    }

    private static Activity addScreen(HomeActivity h) {
        // Reuses the given home, so several adds in one test start from the same bookshelf.
        click(h.findViewById(R.id.ivAdd));
        return launch(nextStarted());
    }

    private static Activity manage(Activity list) {
        // The header icon of a category list opens the manager screen for that category.
        click(list.findViewById(R.id.ivIcon));
        return launch(nextStarted());
    }

    private static RecyclerView books(Activity list, int n) {
        RecyclerView rv = list.findViewById(R.id.rvBookList);
        // Polls until the adapter holds exactly n rows, counting the leading non-book row.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Runs the picker the caller started: taps item i, then confirm (unless 0), and hands its result back. */
    private static Activity pick(Activity caller, int rvId, int i, int confirmId) {
        Intent in = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity p = launch(in);
        RecyclerView rv = p.findViewById(rvId);
        // Waits for item i to exist before tapping it, since the picker may fill its list after
        // launch.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        clickItem(rv, i);
        if (confirmId != 0) {
            click(p.findViewById(confirmId));
        }
        // The result is passed back only after the taps, so the caller receives what the picker
        // set.
        deliverResult(caller, in, p);
        return p;
    }

    private static void confirm(Activity m, String name, int toast) {
        ((TextView) m.findViewById(R.id.etName)).setText(name);
        click(m.findViewById(R.id.ivConfirm));
        // Only the toast is checked here; callers read the managers for stored effects.
        assertEquals(string(toast), lastToast());
    }

    private static void dialogClick(int id) {
        // Acts on whichever dialog was shown most recently.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static List<BookBean> cats() {
        return BookClassifyManager.getInstance().getCollectList();
    }

    private static String md5(int drawable) {
        // Resolves a drawable's android.resource URI to a file so it can be hashed like a saved
        // cover.
        return FileUtils.getFileMD5ToString(UriUtils.uri2File(Uri.parse("android.resource://ddab.sbaj.fabss/" + drawable)));
    }

    private static void cat(String name, String key) {
        // Every seeded category uses fl_tp4 as its cover, which the manager shows at position 3.
        String cover = UriUtils.uri2File(Uri.parse("android.resource://ddab.sbaj.fabss/" + R.drawable.fl_tp4)).getPath();
        BookClassifyManager.getInstance().add(new BookBean(name, cover, key));
    }

    private static BookBean book(String key, String name) {
        // The book file holds the name plus " text", so a1.txt contains "a1 text" for job7 to read
        // back.
        BookBean b = new BookBean(key, "c", file(name + ".txt", name + " text").getPath(), name, "t");
        BookManager.getInstance().add(b);
        return b;
    }

    private static File file(String name, String text) {
        // Writes under emulated external storage, where the photo and file pickers look.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        FileIOUtils.writeFileFromString(f, text);
        return f;
    }
}
