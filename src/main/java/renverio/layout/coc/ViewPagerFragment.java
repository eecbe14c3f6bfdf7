/*
 * Builds one full-screen page: newInstance stores the index in the fragment's arguments, and
 * onCreateView reads it back and shows that drawable fitted inside the view.
 */
package renverio.layout.coc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full-screen page of ViewPagerActivity. It keeps only its position and shows that entry of
 * the shared ViewPagerActivity.images set.
 */
public class ViewPagerFragment extends Fragment {

    int position;

    public static ViewPagerFragment newInstance(int position) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        // Arguments rather than a constructor parameter, since the system recreates fragments
        // through the no-argument constructor and restores only the arguments.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // ViewPagerActivity.images must already hold the set when the view is made, with position
        // inside it.
        imageView.setImageResource(ViewPagerActivity.images[position]);
        return imageView;
    }
}
