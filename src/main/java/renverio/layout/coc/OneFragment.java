/*
 * Fills a grid with the drawable images of one group, chosen by the host activity's "position"
 * extra, and opens ViewPagerActivity at the tapped image. onCreateView inflates the layout, picks
 * one of eleven drawable arrays by position, hands it to Grid_Adapter and records its length in
 * total. The click listener then passes the group index, the tapped index and that total on in the
 * intent.
 */
package renverio.layout.coc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class OneFragment extends Fragment {

    Context context;
    GridView server_wallpaper;
    /**
     * pos is the group index from the intent, where 0 to 10 each select an array; total is that
     * array's length, read by the click listener.
     */
    int pos, total;

    View view;
    /**
     * Each array lists one group's images in grid order. Lengths are 7 for the first five groups,
     * then 11, 10, 15, 17, 16 and 12.
     */
    int hall1_war[] = {R.drawable.hall1_war_1, R.drawable.hall1_war_2,
            R.drawable.hall1_war_3, R.drawable.hall1_war_4,
            R.drawable.hall1_war_5, R.drawable.hall1_war_6,
            R.drawable.hall1_war_7};
    int hall2_war[] = {R.drawable.hall2_war_1, R.drawable.hall2_war_2,
            R.drawable.hall2_war_3, R.drawable.hall2_war_4,
            R.drawable.hall2_war_5, R.drawable.hall2_war_6,
            R.drawable.hall2_war_7};
    int hall3_war[] = {R.drawable.hall3_war_1, R.drawable.hall3_war_2,
            R.drawable.hall3_war_3, R.drawable.hall3_war_4,
            R.drawable.hall3_war_5, R.drawable.hall3_war_6,
            R.drawable.hall3_war_7};
    int hall4_war[] = {R.drawable.hall4_war_1, R.drawable.hall4_war_2,
            R.drawable.hall4_war_3, R.drawable.hall4_war_4,
            R.drawable.hall4_war_5, R.drawable.hall4_war_6,
            R.drawable.hall4_war_7};
    int hall5_war[] = {R.drawable.hall5_war_1, R.drawable.hall5_war_2,
            R.drawable.hall5_war_3, R.drawable.hall5_war_4,
            R.drawable.hall5_war_5, R.drawable.hall5_war_6,
            R.drawable.hall5_war_7};
    int hall6_war[] = {R.drawable.hall6_war_1, R.drawable.hall6_war_2,
            R.drawable.hall6_war_3, R.drawable.hall6_war_4,
            R.drawable.hall6_war_5, R.drawable.hall6_war_6,
            R.drawable.hall6_war_7, R.drawable.hall6_war_8,
            R.drawable.hall6_war_9, R.drawable.hall6_war_10,
            R.drawable.hall6_war_11};
    int hall7_war[] = {R.drawable.hall7_war_1, R.drawable.hall7_war_2,
            R.drawable.hall7_war_3, R.drawable.hall7_war_4,
            R.drawable.hall7_war_5, R.drawable.hall7_war_6,
            R.drawable.hall7_war_7, R.drawable.hall7_war_8,
            R.drawable.hall7_war_9, R.drawable.hall7_war_10};
    int hall8_war[] = {R.drawable.hall8_war_1, R.drawable.hall8_war_2,
            R.drawable.hall8_war_3, R.drawable.hall8_war_4,
            R.drawable.hall8_war_5, R.drawable.hall8_war_6,
            R.drawable.hall8_war_7, R.drawable.hall8_war_8,
            R.drawable.hall8_war_9, R.drawable.hall8_war_10,
            R.drawable.hall8_war_11, R.drawable.hall8_war_12,
            R.drawable.hall8_war_13, R.drawable.hall8_war_14,
            R.drawable.hall8_war_15};
    int hall9_war[] = {R.drawable.hall9_war_1, R.drawable.hall9_war_2,
            R.drawable.hall9_war_3, R.drawable.hall9_war_4,
            R.drawable.hall9_war_5, R.drawable.hall9_war_6,
            R.drawable.hall9_war_7, R.drawable.hall9_war_8,
            R.drawable.hall9_war_9, R.drawable.hall9_war_10,
            R.drawable.hall9_war_11, R.drawable.hall9_war_12,
            R.drawable.hall9_war_13, R.drawable.hall9_war_14,
            R.drawable.hall9_war_15, R.drawable.hall9_war_16,
            R.drawable.hall9_war_17};
    int hall10_war[] = {R.drawable.hall10_war_1, R.drawable.hall10_war_2,
            R.drawable.hall10_war_3, R.drawable.hall10_war_4,
            R.drawable.hall10_war_5, R.drawable.hall10_war_6,
            R.drawable.hall10_war_7, R.drawable.hall10_war_8,
            R.drawable.hall10_war_9, R.drawable.hall10_war_10,
            R.drawable.hall10_war_11, R.drawable.hall10_war_12,
            R.drawable.hall10_war_13, R.drawable.hall10_war_14,
            R.drawable.hall10_war_15, R.drawable.hall10_war_16};
    int hall11_war[] = {R.drawable.hall11_war_1, R.drawable.hall11_war_2,
            R.drawable.hall11_war_3, R.drawable.hall11_war_4,
            R.drawable.hall11_war_5, R.drawable.hall11_war_6,
            R.drawable.hall11_war_7, R.drawable.hall11_war_8,
            R.drawable.hall11_war_9, R.drawable.hall11_war_10,
            R.drawable.hall11_war_11, R.drawable.hall11_war_12};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_one, container, false);

        context = getActivity();

        server_wallpaper = (GridView) view.findViewById(R.id.grid_wallpaper);

        // Read from the host activity's intent, not from fragment arguments; a missing extra
        // defaults to 0, the first group.
        pos = getActivity().getIntent().getIntExtra("position", 0);

        // Example: pos 5 selects hall6_war, so the grid shows 11 images and total is 11. A pos
        // outside 0 to 10 sets no adapter and leaves total unchanged, which is 0 on first
        // creation.
        if (pos == 0) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall1_war));
            total = hall1_war.length;

        } else if (pos == 1) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall2_war));
            total = hall2_war.length;

        } else if (pos == 2) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall3_war));
            total = hall3_war.length;

        } else if (pos == 3) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall4_war));
            total = hall4_war.length;

        } else if (pos == 4) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall5_war));
            total = hall5_war.length;

        } else if (pos == 5) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall6_war));
            total = hall6_war.length;

        } else if (pos == 6) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall7_war));
            total = hall7_war.length;

        } else if (pos == 7) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall8_war));
            total = hall8_war.length;

        } else if (pos == 8) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall9_war));
            total = hall9_war.length;

        } else if (pos == 9) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall10_war));
            total = hall10_war.length;

        } else if (pos == 10) {
            server_wallpaper.setAdapter(new Grid_Adapter(getActivity(),
                    hall11_war));
            total = hall11_war.length;
        }
        // The listener reads pos and total only when a tap happens, so both must be set above
        // before the grid can be tapped.
        server_wallpaper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                Intent int_set = new Intent(getActivity(),
                        ViewPagerActivity.class);
                // If ViewPagerActivity is already in the task, the activities above it are removed
                // before it receives this intent.
                int_set.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Example: tapping the fourth image of group 5 sends hall_position 5,
                // item_position 3 and total 11; this fragment always sends coc as 1.
                int_set.putExtra("hall_position", pos);
                int_set.putExtra("item_position", position);
                int_set.putExtra("coc", 1);
                int_set.putExtra("total", total);
                startActivity(int_set);

            }

        });
        return view;
    }

}
