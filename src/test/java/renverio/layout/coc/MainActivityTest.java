/*
 * Robolectric test of MainActivity for hall index 7, town hall 8: for each of the three pages it
 * checks the title, the grid's cell count, the third cell's drawable and the intent that tapping
 * that cell starts. It ends with hall index 2 to check one cell of a second hall's war grid.
 */
package renverio.layout.coc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall screen: its war, trophy and hybrid grids, and a tap on a cell.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachSetShowsTheHallsImagesAndATapOpensThatImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("position", 7)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The trophy page's grid has another id; war and hybrid share one.
        int[] grids = {R.id.grid_wallpaper, R.id.gallery_wallpaper, R.id.grid_wallpaper};
        // Expected cell counts by page for hall 8: 15 war, 13 trophy, 10 hybrid.
        int[] counts = {15, 13, 10};
        // Position 2 is the third cell, hence names ending in _3.
        int[] thirdImages = {R.drawable.hall8_war_3, R.drawable.hall8_trophy_3, R.drawable.hall8_hy_3};
        String[] titles = {"War", "Trophy", "Hybrid"};

        for (int set = 0; set < 3; set++) {
            pager.setCurrentItem(set);
            // Lets the pager create and attach the selected page's fragment before it is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[set], pager.getAdapter().getPageTitle(set));
            // FragmentPagerAdapter tags each page's fragment "android:switcher:" plus the pager id
            // and position, which finds it without holding a reference.
            GridView grid = (GridView) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + set)
                    .getView().findViewById(grids[set]);
            assertEquals(counts[set], grid.getAdapter().getCount());
            ImageView cell = (ImageView) grid.getAdapter().getView(2, null, grid);
            assertEquals(thirdImages[set], shadowOf(cell.getDrawable()).getCreatedFromResId());

            // Position 2 with id 2, matching the adapter's position-as-id.
            grid.performItemClick(cell, 2, 2);
            Intent image = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewPagerActivity.class.getName(), image.getComponent().getClassName());
            assertEquals(7, image.getIntExtra("hall_position", -1));
            assertEquals(2, image.getIntExtra("item_position", -1));
            // coc numbers the pages from 1: war 1, trophy 2, hybrid 3.
            assertEquals(set + 1, image.getIntExtra("coc", -1));
            assertEquals(counts[set], image.getIntExtra("total", -1));
        }

        // War is the first page shown, so its grid can be found straight from the activity.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("position", 2)).setup().get();
        GridView war = (GridView) activity.findViewById(R.id.grid_wallpaper);
        ImageView fifth = (ImageView) war.getAdapter().getView(4, null, war);
        // Index 4 is the fifth cell, hence hall3_war_5.
        assertEquals(R.drawable.hall3_war_5, shadowOf(fifth.getDrawable()).getCreatedFromResId());
    }
}
