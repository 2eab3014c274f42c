package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens under Robolectric: main-looper and background work, clicks, toasts, started activities.
 */
public final class TestUtil {

    private TestUtil() {
    }

    /** Runs the main looper until the condition holds (background Rx work included), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall time is used because the shadowed SystemClock moves only when a test advances it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks posted to the main looper, including results that background threads
            // have posted there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            SystemClock.sleep(0);
            try {
                // A real sleep, which gives background threads time to finish and post.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long sLastClick;

    /**
     * A click a person makes: a second after the last one, so the fast-click guard lets it through. The clock
     * starts again in each test while the guard's last time stays, so the time is carried over.
     */
    public static void click(View view) {
        long now = SystemClock.elapsedRealtime();
        // The last click may be ahead of the reset clock: with now = 0 and sLastClick = 5000 from
        // an earlier test, the click happens at 6000 after advancing 6000 ms.
        sLastClick = Math.max(now, sLastClick) + 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(sLastClick - now));
        view.performClick();
        idle();
    }

    /** Clicks the item at the position of a RecyclerView whose items are laid out. */
    public static void clickItem(RecyclerView rv, int position) {
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    public static boolean longClickItem(RecyclerView rv, int position) {
        layout(rv);
        boolean handled = rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        idle();
        return handled;
    }

    public static void layout(View view) {
        // Width is fixed at 1080 px; the height may grow up to 10000 px, so long lists lay out all
        // their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        idle();
    }

    /** The text of the latest toast (utilcode's ToastUtils draws its own view). */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // The toast's view is either the message TextView itself or a layout that holds one as
        // android.R.id.message.
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls walk through the started
        // activities in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands the result that a picker set back to the activity that started it with the intent. */
    public static void deliverResult(Activity caller, Intent started, Activity picker) {
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Creates and shows the activity that the intent names, as the system would on startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The named class must be on the test classpath; otherwise this fails as an assertion.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
