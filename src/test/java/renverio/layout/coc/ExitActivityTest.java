/*
 * Robolectric tests of ExitActivity's app list in three cases: an empty stored list with the local
 * ad service running, a stored list, and no service at all. Each test starts from an empty stored
 * list with AsyncTasks run on the calling thread, so idling the main looper after setup is enough
 * for the list to be filled. A service a test starts is stopped after it.
 */
package renverio.layout.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import adservice.AdService;

/**
 * The exit screen's list of other apps, from the stored list or from the ad service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    HttpServer adService;

    @Before
    public void emptyStoredListAndRunTasksAtOnce() {
        // Resets the static list, which would otherwise carry over from an earlier test in the
        // same process.
        TapToStart.AdData.setArrAdDataExit(new ArrayList<TapToStart.AdData>());
        // AsyncTask bodies run at once on the caller's thread, so the service call needs no real
        // waiting.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    @After
    public void stopAdService() {
        if (adService != null) {
            // Stops without delay, freeing port 80 for the next test's service.
            adService.stop(0);
        }
    }

    static ListView startAndList() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Runs what the background work posted back to the main thread, such as filling the list.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.listView1);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row, presses one button of the dialog that the tap opened, then runs work the button
     * posted so its effects can be checked.
     */
    static void clickRowThen(ListView list, int position, int button) {
        shadowOf(list).performItemClick(position);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyStoredListShowsTheServicesAppsAndYesCountsTheClickAndOpensTheStore() throws Exception {
        adService = AdService.start(new File("stubs/adservice"));
        ListView list = startAndList();
        // Relies on AdService dropping the row whose package equals the asking app's package.
        assertEquals("the asking app is left out", 3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Word Search", text(row, R.id.appname));
        assertEquals("Find the hidden words in the grid", text(row, R.id.appdescription));
        ImageView icon = (ImageView) row.findViewById(R.id.appicon);
        // Picasso loads on threads of its own and batches its results on the looper clock.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            // Up to 200 rounds of 50 ms, about ten seconds in all, before the null check fails.
            Thread.sleep(50);
            // Moves the looper clock forward as well, so batched results posted with a delay get
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("icon from the service", icon.getDrawable());

        ExitActivity activity = (ExitActivity) list.getContext();
        // No must start nothing; it is checked before Yes so that the next started activity is the
        // store.
        clickRowThen(list, 1, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickRowThen(list, 1, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link is built from the clicked row's package name.
        assertEquals("market://details?id=example.word.search", store.getData().toString());
        // Exactly one click was counted, keyed by the asking package, the clicked package and ad
        // type 2, joined by "|".
        assertEquals(Integer.valueOf(1), AdService.counts.get("renverio.layout.coc|example.word.search|2"));
    }

    @Test
    public void storedListIsShownWithoutAskingTheService() throws Exception {
        adService = AdService.start(new File("stubs/adservice"));
        TapToStart.AdData stored = new TapToStart.AdData();
        stored.setApp_name("Stored App");
        stored.setApp_desc("From the stored list");
        stored.setPackage_name("example.stored");
        stored.setApp_icon("http://adservice.example/connectingdots_adservice/icons/dots.png");
        ArrayList<TapToStart.AdData> storedList = new ArrayList<TapToStart.AdData>();
        storedList.add(stored);
        // Set before the activity is built, so the list is in place when the screen fills its
        // list.
        TapToStart.AdData.setArrAdDataExit(storedList);

        ListView list = startAndList();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Stored App", text(list.getAdapter().getView(0, null, list), R.id.appname));
    }

    @Test
    public void unreachableServiceLeavesTheListEmptyAndNoStillWorks() {
        // No service is started, so the request fails and no adapter is set.
        ListView list = startAndList();
        assertNull(list.getAdapter());
        ExitActivity activity = (ExitActivity) list.getContext();
        // No still finishes the screen when the list is empty.
        activity.findViewById(R.id.btnno).performClick();
        assertTrue(activity.isFinishing());
    }
}
