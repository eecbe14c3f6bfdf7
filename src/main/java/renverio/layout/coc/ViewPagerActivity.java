/*
 * Shows a swipeable full-screen gallery of drawable images chosen by intent extras, opening on a
 * requested page. onCreate may first start loading a full-screen ad that shows itself as soon as
 * it loads. It then reads the extras and uses the category (coc) and hall_position to pick one of
 * 33 fixed resource arrays into the static images field. Only then does it attach a fragment
 * adapter whose page count is that array's length. A numeric page indicator bound to the pager
 * shows the current page, next to a text view holding the total passed in by the caller.
 */
package renverio.layout.coc;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ViewPagerActivity extends FragmentActivity {

    /**
     * The fragment adapter that finally drives the pager; it is attached only after images has
     * been chosen, because its page count reads images.
     */
    private FragmentPagerAdapterDemo adapter;
    private ViewPager viewPager;

    /**
     * Shared by every instance and kept after this activity ends; reassigned in onCreate only when
     * coc is 1 to 3 and hall_position is 0 to 10, otherwise it keeps its earlier value (null on
     * first use).
     */
    public static int[] images;
    TextView txt1;
    TextView txt2;

    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * hall_position, item_position, total and coc are filled from intent extras, each defaulting
     * to 0 when the extra is absent.
     */
    int page_no, item_position, hall_position, total, coc;
    /**
     * Each hallN_war array is chosen when coc is 1 and hall_position is N-1; array lengths differ
     * by hall, for example 7 entries here and 11 in hall6_war, and that length becomes the page
     * count.
     */
    int[] hall1_war = {

            R.drawable.hall1_war_1, R.drawable.hall1_war_2, R.drawable.hall1_war_3, R.drawable.hall1_war_4, R.drawable.hall1_war_5, R.drawable.hall1_war_6, R.drawable.hall1_war_7,
    };
    int[] hall2_war = {

            R.drawable.hall2_war_1, R.drawable.hall2_war_2, R.drawable.hall2_war_3, R.drawable.hall2_war_4, R.drawable.hall2_war_5, R.drawable.hall2_war_6, R.drawable.hall2_war_7,
    };
    int[] hall3_war = {

            R.drawable.hall3_war_1, R.drawable.hall3_war_2, R.drawable.hall3_war_3, R.drawable.hall3_war_4, R.drawable.hall3_war_5, R.drawable.hall3_war_6, R.drawable.hall3_war_7,
    };
    int[] hall4_war = {

            R.drawable.hall4_war_1, R.drawable.hall4_war_2, R.drawable.hall4_war_3, R.drawable.hall4_war_4, R.drawable.hall4_war_5, R.drawable.hall4_war_6, R.drawable.hall4_war_7,
    };

    int[] hall5_war = {

            R.drawable.hall5_war_1, R.drawable.hall5_war_2, R.drawable.hall5_war_3, R.drawable.hall5_war_4, R.drawable.hall5_war_5, R.drawable.hall5_war_6, R.drawable.hall5_war_7,
    };

    int[] hall6_war = {

            R.drawable.hall6_war_1, R.drawable.hall6_war_2, R.drawable.hall6_war_3, R.drawable.hall6_war_4, R.drawable.hall6_war_5, R.drawable.hall6_war_6, R.drawable.hall6_war_7
            , R.drawable.hall6_war_8, R.drawable.hall6_war_9, R.drawable.hall6_war_10, R.drawable.hall6_war_11
    };
    int[] hall7_war = {

            R.drawable.hall7_war_1, R.drawable.hall7_war_2, R.drawable.hall7_war_3, R.drawable.hall7_war_4, R.drawable.hall7_war_5, R.drawable.hall7_war_6, R.drawable.hall7_war_7 , R.drawable.hall7_war_8, R.drawable.hall7_war_9, R.drawable.hall7_war_10
    };
    int[] hall8_war = {

            R.drawable.hall8_war_1, R.drawable.hall8_war_2, R.drawable.hall8_war_3, R.drawable.hall8_war_4, R.drawable.hall8_war_5, R.drawable.hall8_war_6, R.drawable.hall8_war_7 , R.drawable.hall8_war_8, R.drawable.hall8_war_9, R.drawable.hall8_war_10, R.drawable.hall8_war_11, R.drawable.hall8_war_12, R.drawable.hall8_war_13, R.drawable.hall8_war_14, R.drawable.hall8_war_15
    };

    int[] hall9_war = {

            R.drawable.hall9_war_1, R.drawable.hall9_war_2, R.drawable.hall9_war_3, R.drawable.hall9_war_4, R.drawable.hall9_war_5, R.drawable.hall9_war_6, R.drawable.hall9_war_7,
            R.drawable.hall9_war_8, R.drawable.hall9_war_9, R.drawable.hall9_war_10, R.drawable.hall9_war_11, R.drawable.hall9_war_12, R.drawable.hall9_war_13,
            R.drawable.hall9_war_14, R.drawable.hall9_war_15, R.drawable.hall9_war_16, R.drawable.hall9_war_17,
    };

    int[] hall10_war = {

            R.drawable.hall10_war_1, R.drawable.hall10_war_2, R.drawable.hall10_war_3, R.drawable.hall10_war_4, R.drawable.hall10_war_5, R.drawable.hall10_war_6, R.drawable.hall10_war_7
            , R.drawable.hall10_war_8, R.drawable.hall10_war_9, R.drawable.hall10_war_10, R.drawable.hall10_war_11, R.drawable.hall10_war_12,
            R.drawable.hall10_war_13, R.drawable.hall10_war_14, R.drawable.hall10_war_15, R.drawable.hall10_war_16,

    };

    int[] hall11_war = {


            R.drawable.hall11_war_1, R.drawable.hall11_war_2, R.drawable.hall11_war_3, R.drawable.hall11_war_4, R.drawable.hall11_war_5, R.drawable.hall11_war_6, R.drawable.hall11_war_7,
            R.drawable.hall11_war_8, R.drawable.hall11_war_9, R.drawable.hall11_war_10, R.drawable.hall11_war_11, R.drawable.hall11_war_12,

    };

    /**
     * The hallN_trophy arrays are chosen when coc is 2, again with hall_position N-1 selecting
     * hall N.
     */
    int[] hall1_trophy = {

            R.drawable.hall1_trophy_1, R.drawable.hall1_trophy_2, R.drawable.hall1_trophy_3, R.drawable.hall1_trophy_4, R.drawable.hall1_trophy_5, R.drawable.hall1_trophy_6,
    };

    int[] hall2_trophy = {

            R.drawable.hall2_trophy_1, R.drawable.hall2_trophy_2, R.drawable.hall2_trophy_3, R.drawable.hall2_trophy_4, R.drawable.hall2_trophy_5, R.drawable.hall2_trophy_6,
    };
    int[] hall3_trophy = {

            R.drawable.hall3_trophy_1, R.drawable.hall3_trophy_2, R.drawable.hall3_trophy_3, R.drawable.hall3_trophy_4, R.drawable.hall3_trophy_5, R.drawable.hall3_trophy_6,
    };
    int[] hall4_trophy = {

            R.drawable.hall4_trophy_1, R.drawable.hall4_trophy_2, R.drawable.hall4_trophy_3, R.drawable.hall4_trophy_4, R.drawable.hall4_trophy_5, R.drawable.hall4_trophy_6,
    };
    int[] hall5_trophy = {

            R.drawable.hall5_trophy_1, R.drawable.hall5_trophy_2, R.drawable.hall5_trophy_3, R.drawable.hall5_trophy_4, R.drawable.hall5_trophy_5, R.drawable.hall5_trophy_6,
            R.drawable.hall5_trophy_7,
    };

    int[] hall6_trophy = {

            R.drawable.hall6_trophy_1, R.drawable.hall6_trophy_2, R.drawable.hall6_trophy_3, R.drawable.hall6_trophy_4, R.drawable.hall6_trophy_5, R.drawable.hall6_trophy_6,

            R.drawable.hall6_trophy_7, R.drawable.hall6_trophy_8, R.drawable.hall6_trophy_9, R.drawable.hall6_trophy_10
    };

    int[] hall7_trophy = {

            R.drawable.hall7_trophy_1, R.drawable.hall7_trophy_2, R.drawable.hall7_trophy_3, R.drawable.hall7_trophy_4, R.drawable.hall7_trophy_5, R.drawable.hall7_trophy_6,

            R.drawable.hall7_trophy_7, R.drawable.hall7_trophy_8, R.drawable.hall7_trophy_9, R.drawable.hall7_trophy_10, R.drawable.hall7_trophy_11, R.drawable.hall7_trophy_12
    };

    int[] hall8_trophy = {

            R.drawable.hall8_trophy_1, R.drawable.hall8_trophy_2, R.drawable.hall8_trophy_3, R.drawable.hall8_trophy_4, R.drawable.hall8_trophy_5, R.drawable.hall8_trophy_6,

            R.drawable.hall8_trophy_7, R.drawable.hall8_trophy_8, R.drawable.hall8_trophy_9, R.drawable.hall8_trophy_10, R.drawable.hall8_trophy_11, R.drawable.hall8_trophy_12, R.drawable.hall8_trophy_13
    };
    int[] hall9_trophy = {

            R.drawable.hall9_trophy_1, R.drawable.hall9_trophy_2, R.drawable.hall9_trophy_3, R.drawable.hall9_trophy_4, R.drawable.hall9_trophy_5, R.drawable.hall9_trophy_6,

            R.drawable.hall9_trophy_7, R.drawable.hall9_trophy_8, R.drawable.hall9_trophy_9, R.drawable.hall9_trophy_10, R.drawable.hall9_trophy_11
    };

    int[] hall10_trophy = {

            R.drawable.hall10_trophy_1, R.drawable.hall10_trophy_2, R.drawable.hall10_trophy_3, R.drawable.hall10_trophy_4, R.drawable.hall10_trophy_5, R.drawable.hall10_trophy_6,

            R.drawable.hall10_trophy_7, R.drawable.hall10_trophy_8, R.drawable.hall10_trophy_9
    };


    int[] hall11_trophy = {

            R.drawable.hall11_trophy_1, R.drawable.hall11_trophy_2, R.drawable.hall11_trophy_3, R.drawable.hall11_trophy_4, R.drawable.hall11_trophy_5, R.drawable.hall11_trophy_6,

            R.drawable.hall11_trophy_7, R.drawable.hall11_trophy_8, R.drawable.hall11_trophy_9, R.drawable.hall11_trophy_10
    };

    /**
     * The hallN_hy arrays are chosen when coc is 3; lengths are not uniform, since hall2_hy has 6
     * entries while hall1_hy and hall3_hy have 7.
     */
    int[] hall1_hy = {

            R.drawable.hall1_hy_1, R.drawable.hall1_hy_2, R.drawable.hall1_hy_3, R.drawable.hall1_hy_4, R.drawable.hall1_hy_5, R.drawable.hall1_hy_6, R.drawable.hall1_hy_7,
    };

    int[] hall2_hy = {

            R.drawable.hall2_hy_1, R.drawable.hall2_hy_2, R.drawable.hall2_hy_3, R.drawable.hall2_hy_4, R.drawable.hall2_hy_5, R.drawable.hall2_hy_6,
    };
    int[] hall3_hy = {

            R.drawable.hall3_hy_1, R.drawable.hall3_hy_2, R.drawable.hall3_hy_3, R.drawable.hall3_hy_4, R.drawable.hall3_hy_5, R.drawable.hall3_hy_6, R.drawable.hall3_hy_7,
    };
    int[] hall4_hy = {

            R.drawable.hall4_hy_1, R.drawable.hall4_hy_2, R.drawable.hall4_hy_3, R.drawable.hall4_hy_4, R.drawable.hall4_hy_5, R.drawable.hall4_hy_6, R.drawable.hall4_hy_7,
    };

    int[] hall5_hy = {

            R.drawable.hall5_hy_1, R.drawable.hall5_hy_2, R.drawable.hall5_hy_3, R.drawable.hall5_hy_4, R.drawable.hall5_hy_5, R.drawable.hall5_hy_6, R.drawable.hall5_hy_7
    };

    int[] hall6_hy = {

            R.drawable.hall6_hy_1, R.drawable.hall6_hy_2, R.drawable.hall6_hy_3, R.drawable.hall6_hy_4, R.drawable.hall6_hy_5, R.drawable.hall6_hy_6, R.drawable.hall6_hy_7,

            R.drawable.hall6_hy_8, R.drawable.hall6_hy_9, R.drawable.hall6_hy_10, R.drawable.hall6_hy_11, R.drawable.hall6_hy_12,
    };
    int[] hall7_hy = {

            R.drawable.hall7_hy_1, R.drawable.hall7_hy_2, R.drawable.hall7_hy_3, R.drawable.hall7_hy_4, R.drawable.hall7_hy_5, R.drawable.hall7_hy_6, R.drawable.hall7_hy_7,

            R.drawable.hall7_hy_8, R.drawable.hall7_hy_9, R.drawable.hall7_hy_10,
    };
    int[] hall8_hy = {

            R.drawable.hall8_hy_1, R.drawable.hall8_hy_2, R.drawable.hall8_hy_3, R.drawable.hall8_hy_4, R.drawable.hall8_hy_5, R.drawable.hall8_hy_6, R.drawable.hall8_hy_7,
            R.drawable.hall8_hy_8, R.drawable.hall8_hy_9, R.drawable.hall8_hy_10,
    };
    int[] hall9_hy = {

            R.drawable.hall9_hy_1, R.drawable.hall9_hy_2, R.drawable.hall9_hy_3, R.drawable.hall9_hy_4, R.drawable.hall9_hy_5, R.drawable.hall9_hy_6, R.drawable.hall9_hy_7,
            R.drawable.hall9_hy_8, R.drawable.hall9_hy_9, R.drawable.hall9_hy_10,
    };
    int[] hall10_hy = {

            R.drawable.hall10_hy_1, R.drawable.hall10_hy_2, R.drawable.hall10_hy_3, R.drawable.hall10_hy_4, R.drawable.hall10_hy_5, R.drawable.hall10_hy_6, R.drawable.hall10_hy_7,
            R.drawable.hall10_hy_8, R.drawable.hall10_hy_9, R.drawable.hall10_hy_10,
    };

    int[] hall11_hy = {

            R.drawable.hall11_hy_1, R.drawable.hall11_hy_2, R.drawable.hall11_hy_3, R.drawable.hall11_hy_4, R.drawable.hall11_hy_5, R.drawable.hall11_hy_6, R.drawable.hall11_hy_7,
            R.drawable.hall11_hy_8, R.drawable.hall11_hy_9, R.drawable.hall11_hy_10,
    };

    /**
     * Bound to viewPager in onCreate so its number follows the page the user swipes to.
     */
    private NumericPageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager_activity);

        // Ad loading happens only while this shared flag is true; the gallery setup below runs
        // either way.
        if (renverio_const.isActive_adMob) {

            interstitialAd = new InterstitialAd(this, renverio_const.FB_INTRESTITIAL_AD_PUB_ID);
            // Loading starts before the listener is attached, and the listener is what shows the
            // ad once it has loaded.
            interstitialAd.loadAd();
            // Any exception thrown while attaching the listener is caught and ignored, so onCreate
            // goes on to build the gallery.
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Interstitial failed to load
                    }

                    // The ad is shown the moment it finishes loading, so it can appear on top of
                    // the gallery at any point after the screen opens.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial is loaded and ready to be displayed
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial is clicked
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial is displayed now
                    }

                    // Clearing the field drops this activity's reference to the ad once the user
                    // closes it.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed
                        interstitialAd = null;
                    }
                });
            } catch (Exception e) {


            }
        }

        // A missing hall_position gives 0, which selects hall 1 in whichever category coc names.
        hall_position = getIntent().getIntExtra("hall_position", 0);
        item_position = getIntent().getIntExtra("item_position", 0);
        total = getIntent().getIntExtra("total", 0);
        // coc picks the image category: 1, 2 or 3. The default 0 matches none of the branches
        // below and leaves images unchanged.
        coc = getIntent().getIntExtra("coc", 0);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        txt1 = (TextView) findViewById(R.id.txt_total);
        // The caption uses the total extra rather than images.length. A caller passing total 7
        // gets "Of  7" whatever the chosen array holds.
        txt1.setText("Of  " + total);
        // Puts a 4-pixel gap between neighbouring pages.
        viewPager.setPageMargin(4);

        // With clipping off, page content may draw outside its own bounds, for example into the
        // margin.
        viewPager.setClipChildren(false);

        // FragmentStatePagerAdapter keeps only saved state for pages far from the current one,
        // which suits long image lists.
        adapter = new FragmentPagerAdapterDemo(getSupportFragmentManager());

        // This first adapter is replaced by the fragment adapter further down in onCreate, before
        // the screen is shown.
        viewPager.setAdapter(new MyPagerAdapter());
        // Category 1 maps hall_position n to the hall(n+1)_war array. For example hall_position 7
        // selects hall8_war, giving 15 pages.
        if (coc == 1) {
            if (hall_position == 0) {
                images = hall1_war;
            } else if (hall_position == 1) {

                images = hall2_war;

            } else if (hall_position == 2) {
                images = hall3_war;

            } else if (hall_position == 3) {
                images = hall4_war;

            } else if (hall_position == 4) {
                images = hall5_war;

            } else if (hall_position == 5) {
                images = hall6_war;

            } else if (hall_position == 6) {
                images = hall7_war;


            } else if (hall_position == 7) {
                images = hall8_war;


            } else if (hall_position == 8) {
                images = hall9_war;


            } else if (hall_position == 9) {
                images = hall10_war;


            } else if (hall_position == 10) {
                images = hall11_war;


            }
        }
        // Category 2 uses the same n to hall(n+1) mapping over the trophy arrays. For example
        // hall_position 5 selects hall6_trophy, giving 10 pages numbered 0 to 9.
        if (coc == 2) {
            if (hall_position == 0) {
                images = hall1_trophy;
            } else if (hall_position == 1) {

                images = hall2_trophy;

            } else if (hall_position == 2) {
                images = hall3_trophy;

            } else if (hall_position == 3) {
                images = hall4_trophy;

            } else if (hall_position == 4) {
                images = hall5_trophy;

            } else if (hall_position == 5) {
                images = hall6_trophy;

            } else if (hall_position == 6) {
                images = hall7_trophy;


            } else if (hall_position == 7) {
                images = hall8_trophy;


            } else if (hall_position == 8) {
                images = hall9_trophy;


            } else if (hall_position == 9) {
                images = hall10_trophy;


            } else if (hall_position == 10) {
                images = hall11_trophy;


            }
        }
        // Category 3 applies the same mapping to the hy arrays. For example hall_position 1
        // selects hall2_hy, giving 6 pages.
        if (coc == 3) {
            if (hall_position == 0) {
                images = hall1_hy;
            } else if (hall_position == 1) {

                images = hall2_hy;

            } else if (hall_position == 2) {
                images = hall3_hy;

            } else if (hall_position == 3) {
                images = hall4_hy;

            } else if (hall_position == 4) {
                images = hall5_hy;

            } else if (hall_position == 5) {
                images = hall6_hy;

            } else if (hall_position == 6) {
                images = hall7_hy;


            } else if (hall_position == 7) {
                images = hall8_hy;


            } else if (hall_position == 8) {
                images = hall9_hy;


            } else if (hall_position == 9) {
                images = hall10_hy;


            } else if (hall_position == 10) {
                images = hall11_hy;

            }
        }
        // This must follow the selection above: attaching the adapter makes the pager ask
        // getCount, which reads images.length.
        viewPager.setAdapter(adapter);
        // The page index comes from the extras and is applied after the adapter is set. ViewPager
        // keeps the index within 0 to getCount()-1, so an index past the end opens the last page.
        viewPager.setCurrentItem(item_position);

        pageIndicator = (NumericPageIndicator) findViewById(R.id.pageIndicator);
        // Binding to viewPager lets the indicator follow page changes; it must happen after the
        // pager has its adapter.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setTextTemplate("#i");
        // The four navigation button labels are set to empty text.
        pageIndicator.setStartButtonText("");
        pageIndicator.setPreviousButtonText("");
        pageIndicator.setNextButtonText("");
        pageIndicator.setEndButtonText("");
        pageIndicator.setPageNumberTextColor(Color.WHITE);
        pageIndicator.setPageNumberTextBold(true);
        // Converts dp values to pixels by multiplying by screen density and adding 0.5 before
        // truncation, which rounds to the nearest pixel.
        float density = getResources().getDisplayMetrics().density;
        // At density 1.5, 22 * 1.5 + 0.5 = 33.5, truncated to 33 pixels.
        pageIndicator.setTextSize((int) (22 * density + 0.5f));
        // At density 1.5 each padding becomes 7 * 1.5 + 0.5 = 11 pixels.
        pageIndicator.setTopPadding((int) (7 * density + 0.5f));
        pageIndicator.setBottomPadding((int) (7 * density + 0.5f));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    /**
     * Creates one fragment per entry of the static images array. The page count follows whatever
     * array images holds when the pager queries it.
     */
    private class FragmentPagerAdapterDemo extends FragmentStatePagerAdapter {

        public FragmentPagerAdapterDemo(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only the page index is passed to the new fragment; no image id is handed over here.
            return ViewPagerFragment.newInstance(position);
        }


        @Override
        public int getCount() {
            // Reads the static images field, so images must be assigned before this adapter is
            // attached to the pager.
            return images.length;
        }

    }




}
