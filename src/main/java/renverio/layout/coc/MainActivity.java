/*
 * Shows three pages in a ViewPager, one fragment per page, each titled by a string resource. Page
 * index alone picks the fragment class, while the titles array alone sets the page count, so the
 * two must stay in step.
 */
package renverio.layout.coc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * One town hall's screen: its war, trophy and hybrid grids as pages. The fragments read the hall
 * from this activity's "position" extra.
 */
public class MainActivity extends FragmentActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Support fragment manager, because the pages are support-library fragments;
        // FragmentPagerAdapter keeps each created page's fragment in this manager.
        viewPager.setAdapter(new SetsPagerAdapter(getSupportFragmentManager()));
    }

    private class SetsPagerAdapter extends FragmentPagerAdapter {

        int[] titles = {R.string.war, R.string.trophy, R.string.hybrid};

        public SetsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 gives a ThreeFragment; with a count of 3 that is only
            // position 2.
            if (position == 0) {
                return new OneFragment();
            } else if (position == 1) {
                return new TwoFragment();
            }
            return new ThreeFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looked up on each call, so the title follows the current locale's strings.
            return getString(titles[position]);
        }
    }
}
