package renverio.layout.coc;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Empty adapter that holds the pager until ViewPagerActivity has chosen its image set.
 */
public class MyPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
