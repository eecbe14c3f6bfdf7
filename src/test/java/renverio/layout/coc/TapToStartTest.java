/*
 * Robolectric tests of the launcher: the hall list and the intent a tap starts, then the back path
 * through ExitActivity, where No finishes only the exit screen and Yes finishes it and the
 * launcher too.
 */
package renverio.layout.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start and exit: the launcher's list of halls, and back through the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TapToStartTest {

    @Test
    public void listsTheElevenHallsAndOpensTheTappedOne() {
        TapToStart activity = Robolectric.buildActivity(TapToStart.class).setup().get();
        ListView list = activity.getListView();
        assertEquals(11, list.getAdapter().getCount());
        // Row 7 holds "Town Hall 8", as rows count from 0.
        assertEquals("Town Hall 8", list.getAdapter().getItem(7));

        shadowOf(list).performItemClick(7);
        Intent hall = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hall.getComponent().getClassName());
        // The row index is passed as it is, not the hall number.
        assertEquals(7, hall.getIntExtra("position", -1));
    }

    @Test
    public void backOpensExitWhoseNoReturnsAndYesClosesTheApp() {
        TapToStart activity = Robolectric.buildActivity(TapToStart.class).setup().get();
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        // The exit screen is built from the very intent the launcher started.
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.onBackPressed();
        assertFalse("back is swallowed", no.isFinishing());
        no.findViewById(R.id.btnno).performClick();
        // Runs anything the button posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(no.isFinishing());
        // No leaves the launcher open.
        assertFalse(activity.isFinishing());

        // A fresh exit screen, because the first one is already finishing.
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btnyes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(yes.isFinishing());
        // The launcher closes through the broadcast its receiver gets, which idling the looper
        // delivered.
        assertTrue(activity.isFinishing());
    }
}
