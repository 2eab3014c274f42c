/*
 * Covers the notes tab under Robolectric: first-run seeding of notebooks, adding notebooks with a
 * built-in or picked cover, and notes from creation through editing to deletion along with their
 * notebook. Storage is cleared before each test, so opening the tab seeds the five notebooks
 * again. Activities are launched by hand from the intents they start, pickers return through
 * deliverResult, and stored order is read straight from NoteClassifyManager and NoteManager.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.deliverResult;
import static flc.ast.TestUtil.lastToast;
import static flc.ast.TestUtil.launch;
import static flc.ast.TestUtil.nextStarted;
import static flc.ast.TestUtil.string;
import static flc.ast.TestUtil.text;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ddab.sbaj.fabss.R;
import flc.ast.activity.NoteBookManagerActivity;
import flc.ast.activity.NoteListActivity;
import flc.ast.activity.SelectNoteClassifyActivity;
import flc.ast.adapter.ClassifyCoverAdapter;
import flc.ast.adapter.NoteBookAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.manager.NoteClassifyManager;
import flc.ast.manager.NoteManager;

/**
 * Notebooks and notes, from HomeActivity's notes tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Provides resources, the package name and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearStore() {
        // SPUtils keeps the first test's SharedPreferences in a static map
        SPUtils.getInstance().clear();
    }

    // NoteFragment and utilcode read Robolectric's clock, which stands still: the five seeds share a millisecond
    @Test
    @Config(instrumentedPackages = {"flc.ast.fragment", "com.blankj.utilcode.util"})
    public void firstRunSeedsFiveNotebooksOnceAndOpensThem() {
        HomeActivity home = notesTab();
        NoteBookAdapter adapter = (NoteBookAdapter) books(home).getAdapter();
        String[] names = app.getResources().getStringArray(R.array.note_book_list);
        // Covers in adapter order, the reverse of bj_fm1 to bj_fm5.
        int[] covers = {R.drawable.bj_fm5, R.drawable.bj_fm4, R.drawable.bj_fm3, R.drawable.bj_fm2, R.drawable.bj_fm1};
        Set<String> keys = new HashSet<>();
        List<String> digests = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Seeds are listed newest first, so item 0 holds names[4] and item 4 holds names[0].
            assertEquals(names[4 - i], adapter.getItem(i).getNoteName());
            keys.add(adapter.getItem(i).getClassifyNoteKey());
            // Covers are stored as file paths, so each is hashed and compared with its drawable's
            // bytes.
            digests.add(FileUtils.getFileMD5ToString(adapter.getItem(i).getNoteCover()));
        }
        // newest first, each with its own key and its own cover
        assertEquals(5, keys.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(md5(covers[i]), digests.get(i));
        }
        // Lays out the grid so a view holder exists for position 5.
        TestUtil.layout(books(home));
        // Position 5, right after the five notebooks, is the add cell showing tvAdd.
        assertEquals(View.VISIBLE, books(home).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tvAdd).getVisibility());

        clickItem(books(home), 0);
        NoteListActivity list = launch(nextStarted());
        assertEquals(names[4], text(list, R.id.tvTitle));
        // Tapping the add cell starts NoteBookManagerActivity instead of a note list.
        clickItem(books(home), 5);
        assertEquals(NoteBookManagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        notesTab();
        // Opening the tab again must not seed a second time; the store still holds five.
        assertEquals(5, NoteClassifyManager.getInstance().getCollectList().size());
    }

    @Test
    public void addsNotebookWithBuiltInOrOwnCover() throws Exception {
        HomeActivity home = notesTab();
        clickItem(books(home), 5);
        // The add intent is kept so the manager can be relaunched for the second notebook.
        Intent add = nextStarted();
        NoteBookManagerActivity m = launch(add);
        click(m.findViewById(R.id.ivConfirm));
        // An empty name is refused first, then a name equal to a seeded notebook.
        assertEquals(string(R.string.please_input_classify_name_tips), lastToast());
        setText(m, R.id.etName, app.getResources().getStringArray(R.array.note_book_list)[0]);
        click(m.findViewById(R.id.ivConfirm));
        assertEquals(string(R.string.classify_name_exist_please_input_tips), lastToast());
        setText(m, R.id.etName, "Plan");
        // Cover position 2 is bj_fm3, checked by MD5 below.
        clickItem(m.findViewById(R.id.rvCover), 2);
        click(m.findViewById(R.id.ivConfirm));
        assertEquals(string(R.string.add_classify_success_tips), lastToast());
        // A successful add finishes the manager screen.
        assertTrue(m.isFinishing());
        NoteBean plan = lastNotebook();
        assertEquals("Plan", plan.getNoteName());
        assertEquals(md5(R.drawable.bj_fm3), FileUtils.getFileMD5ToString(plan.getNoteCover()));

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        File png = new File(dir, "own.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // One real 2x2 PNG on storage, with permissions granted, gives the photo picker
            // exactly one item.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        m = launch(add);
        // Cover slot 5 starts the photo picker for a result instead of choosing a drawable.
        clickItem(m.findViewById(R.id.rvCover), 5);
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        Activity photos = launch(pick);
        RecyclerView rv = photos.findViewById(R.id.rvPhoto);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);
        click(photos.findViewById(R.id.ivConfirm));
        deliverResult(m, pick, photos);
        setText(m, R.id.etName, "Own");
        click(m.findViewById(R.id.ivConfirm));
        assertEquals("Own", lastNotebook().getNoteName());
        // The picked file's path itself is stored as the cover.
        assertEquals(png.getPath(), lastNotebook().getNoteCover());
        // Five seeds plus Plan and Own make seven.
        assertEquals(7, NoteClassifyManager.getInstance().getCollectList().size());
    }

    @Test
    public void notesAreAddedEditedListedAndDeletedWithTheirNotebook() {
        HomeActivity home = notesTab();
        NoteBookAdapter adapter = (NoteBookAdapter) books(home).getAdapter();
        NoteBean book = adapter.getItem(0);
        NoteBean other = adapter.getItem(1);
        // Item 1's key is kept to check notes that belong to a different notebook.
        String otherKey = other.getClassifyNoteKey();
        clickItem(books(home), 0);
        Intent listIntent = nextStarted();
        NoteListActivity list = launch(listIntent);
        // A freshly seeded notebook has no notes.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());

        // from the notebook: its notebook preset
        click(list.findViewById(R.id.ivAdd));
        Activity n = launch(nextStarted());
        assertEquals(book.getNoteName(), text(n, R.id.tvSeClassify));
        setText(n, R.id.etBookTitle, "T1");
        click(n.findViewById(R.id.ivConfirm));
        // With only the title filled, saving is refused; filling etNoteClassifyHint as well lets
        // it through.
        assertEquals(string(R.string.no_info_tips), lastToast());
        setText(n, R.id.etNoteClassifyHint, "C1");
        click(n.findViewById(R.id.ivConfirm));
        assertEquals(string(R.string.add_success_tips), lastToast());

        // from the notes tab: the notebook chosen in SelectNoteClassifyActivity
        click(home.findViewById(R.id.ivAdd));
        n = launch(nextStarted());
        // Started from the tab there is no preset notebook, so the label is empty.
        assertEquals("", text(n, R.id.tvSeClassify));
        setText(n, R.id.etBookTitle, "T2");
        setText(n, R.id.etNoteClassifyHint, "C2");
        click(n.findViewById(R.id.tvSeClassify));
        Intent sel = shadowOf(n).getNextStartedActivityForResult().intent;
        SelectNoteClassifyActivity s = launch(sel);
        // Selector position 4 is the same notebook as adapter item 0: the selector follows stored
        // order, while the grid shows newest first.
        clickItem(s.findViewById(R.id.rvClassify), 4);
        click(s.findViewById(R.id.ivConfirm));
        deliverResult(n, sel, s);
        assertEquals(book.getNoteName(), text(n, R.id.tvSeClassify));
        click(n.findViewById(R.id.ivConfirm));
        NoteBean otherNote = new NoteBean();
        otherNote.setBookTitle("O");
        otherNote.setClassifyNoteKey(otherKey);
        // A note in another notebook is stored directly to check the list filter and, later, the
        // cascade delete.
        NoteManager.getInstance().add(otherNote);

        // Relaunching the saved intent rebuilds the note list from storage.
        list = launch(listIntent);
        RecyclerView notes = list.findViewById(R.id.rvNoteList);
        // Only this notebook's two notes are listed; O belongs to another key.
        waitFor(() -> notes.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.tvEmpty).getVisibility());
        clickItem(notes, 0);
        n = launch(nextStarted());
        assertEquals(book.getNoteName(), text(n, R.id.tvSeClassify));
        setText(n, R.id.etBookTitle, "T1b");
        click(n.findViewById(R.id.ivConfirm));
        assertEquals(string(R.string.modify_success_tips), lastToast());
        // Stored order was T1, T2, O; T1b at index 2 shows the edited note moved to the end.
        assertEquals("T1b", NoteManager.getInstance().getCollectList().get(2).getBookTitle());
        clickItem(notes, 1);
        n = launch(nextStarted());
        click(n.findViewById(R.id.ivIcon));
        confirmDialog();
        // Deleting a note from its editor's header icon leaves two of the three stored notes.
        assertEquals(2, NoteManager.getInstance().getCollectList().size());

        // the header icon manages the notebook: cover preselected, no-change toast, delete with its notes
        click(list.findViewById(R.id.ivIcon));
        NoteBookManagerActivity m = launch(nextStarted());
        // Item 0's seed uses bj_fm5, which sits at cover position 4, just as bj_fm3 sat at
        // position 2.
        assertEquals(4, ((ClassifyCoverAdapter) ((RecyclerView) m.findViewById(R.id.rvCover)).getAdapter()).selectedPosition);
        click(m.findViewById(R.id.ivConfirm));
        // Saving with nothing changed is refused.
        assertEquals(string(R.string.no_modify_classify_data_tips), lastToast());
        click(m.findViewById(R.id.ivIcon));
        confirmDialog();
        assertEquals(string(R.string.delete_success_tips), lastToast());
        assertTrue(list.isFinishing());
        assertEquals(4, NoteClassifyManager.getInstance().getCollectList().size());
        List<NoteBean> left = NoteManager.getInstance().getCollectList();
        assertEquals(1, left.size());
        // Deleting the notebook finishes its note list, leaves four notebooks and removes T1b with
        // it, so only O remains.
        assertEquals("O", left.get(0).getBookTitle());

        // edit another notebook: its notes keep it
        m = launch(new Intent(app, NoteBookManagerActivity.class).putExtra("data", other));
        setText(m, R.id.etName, "Renamed");
        click(m.findViewById(R.id.ivConfirm));
        assertEquals(string(R.string.modify_success_tips), lastToast());
        assertEquals("Renamed", lastNotebook().getNoteName());
        // Renaming keeps the key, so O still belongs to the notebook, which moves to the end
        // without adding a new entry.
        assertEquals(otherKey, lastNotebook().getClassifyNoteKey());
        assertEquals(4, NoteClassifyManager.getInstance().getCollectList().size());
    }

    private HomeActivity notesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvNote));
        // Builds a new HomeActivity on each call and waits until the grid holds more than one
        // item, meaning at least one notebook is loaded beside the add cell.
        waitFor(() -> books(home) != null && books(home).getAdapter().getItemCount() > 1);
        return home;
    }

    private static RecyclerView books(HomeActivity home) {
        return home.findViewById(R.id.rvNoteBook);
    }

    private static NoteBean lastNotebook() {
        // Added or edited notebooks end up last in storage, so this reads the latest change.
        List<NoteBean> list = NoteClassifyManager.getInstance().getCollectList();
        return list.get(list.size() - 1);
    }

    private String md5(int res) {
        // Hashes a drawable through its android.resource URI so it can be compared with stored
        // cover files.
        return FileUtils.getFileMD5ToString(UriUtils.uri2File(Uri.parse("android.resource://" + app.getPackageName() + "/" + res)));
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void confirmDialog() {
        // Confirms the most recently shown dialog, which in these tests is the delete
        // confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }
}
