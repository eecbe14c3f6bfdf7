/*
 * Robolectric tests of ViewPagerActivity, driven by the extras the hall screen sends:
 * hall_position, item_position, coc and total. They check the first image and labels, paging by
 * swipe and by the indicator's buttons, and the interstitial field: set while loading, cleared
 * once shown, null when ads are off, with that last check made for ExitActivity as well. The ads
 * flag is static, so it is set back to true after every test.
 */
package renverio.layout.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * One set full screen: the tapped image, the page number, the pager's buttons, and the
 * interstitial ad.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    /**
     * Hall index 7 with coc 2 picks hall 8's trophy set of 13; item is the starting index.
     */
    static Intent trophyOfHall8(int item) {
        return new Intent().putExtra("hall_position", 7).putExtra("item_position", item)
                .putExtra("total", 13).putExtra("coc", 2);
    }

    /**
     * The support library wraps each fragment's view in a frame of its own.
     */
    static int shownImage(ViewPager pager) {
        // For a position it already holds, FragmentPagerAdapter returns the existing fragment
        // rather than a new one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ImageView image = (ImageView) ((ViewGroup) page.getView()).getChildAt(0);
        // The drawable's source resource id tells which image is shown.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @After
    public void activateAds() {
        // Restores the static flag that the last test turns off, so later tests start with ads on.
        renverio_const.isActive_adMob = true;
    }

    @Test
    public void opensOnTheTappedImageAndSwipesThroughTheSet() {
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class,
                trophyOfHall8(4)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        NumericPageIndicator indicator = (NumericPageIndicator) activity.findViewById(R.id.pageIndicator);
        assertEquals("Of  13", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());
        assertEquals(13, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        // Index 4 shows as 5, as the indicator counts from 1.
        assertEquals("5", indicator.txtPage.getText().toString());
        assertEquals(R.drawable.hall8_trophy_5, shownImage(pager));

        pager.setCurrentItem(5);
        // Runs the page change so the indicator's listener rewrites the label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6", indicator.txtPage.getText().toString());
        assertEquals(R.drawable.hall8_trophy_6, shownImage(pager));

        // No total is given here and the screen still opens; coc 1 picks the war set, so hall
        // index 2, item 4 is hall3_war_5.
        activity = Robolectric.buildActivity(ViewPagerActivity.class, new Intent()
                .putExtra("hall_position", 2).putExtra("item_position", 4).putExtra("coc", 1)).setup().get();
        assertEquals(R.drawable.hall3_war_5, shownImage((ViewPager) activity.findViewById(R.id.view_pager)));
    }

    @Test
    public void indicatorButtonsMoveWithinTheSet() {
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class,
                trophyOfHall8(0)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        NumericPageIndicator indicator = (NumericPageIndicator) activity.findViewById(R.id.pageIndicator);

        // At index 0, Previous asks for -1 and the pager stays at 0.
        indicator.btnPrevious.performClick();
        assertEquals(0, pager.getCurrentItem());
        indicator.btnNext.performClick();
        assertEquals(1, pager.getCurrentItem());
        indicator.btnEnd.performClick();
        // End goes to count minus one: 13 images give index 12.
        assertEquals(12, pager.getCurrentItem());
        assertEquals("13", indicator.txtPage.getText().toString());
        // Next at the last index asks for 13, and the pager stays at 12.
        indicator.btnNext.performClick();
        assertEquals(12, pager.getCurrentItem());
        indicator.btnPrevious.performClick();
        assertEquals(11, pager.getCurrentItem());
        indicator.btnStart.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void interstitialIsLoadedThenShownOnlyWhileAdsAreActive() throws Exception {
        Class<?>[] screens = {ViewPagerActivity.class, ExitActivity.class};
        for (Class<?> screen : screens) {
            // getDeclaredField finds only fields declared by that class itself, not inherited
            // ones.
            Field ad = screen.getDeclaredField("interstitialAd");
            ad.setAccessible(true);

            renverio_const.isActive_adMob = true;
            // Only onCreate runs; the InterstitialAd here reports loading through a posted
            // message, so nothing can have been shown yet.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    screen.asSubclass(Activity.class), trophyOfHall8(0)).create();
            assertNotNull("loading", ad.get(controller.get()));
            controller.start().resume();
            // Delivers the posted load report; the screen then shows the ad, which the
            // InterstitialAd here dismisses at once, and the field is found cleared.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("shown and dismissed", ad.get(controller.get()));

            // With ads off, onCreate must not make an ad at all.
            renverio_const.isActive_adMob = false;
            controller = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                    trophyOfHall8(0)).create();
            assertNull("no ad", ad.get(controller.get()));
        }
    }
}
