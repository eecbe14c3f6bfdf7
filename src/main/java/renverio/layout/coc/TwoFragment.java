/*
 * Shows a grid of drawable images for one hall index and opens a pager on tap, in the same way as
 * the sibling fragment. onCreateView reads the index from the host activity's intent, uses an
 * if/else chain to choose one of eleven fixed trophy resource arrays, attaches it to the GridView
 * through a Grid_Adapter and saves its length in total. A tap then starts ViewPagerActivity with
 * the hall index, the tapped cell's index, that total and a coc value of 2, all read from fields
 * set during onCreateView.
 */
package renverio.layout.coc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class TwoFragment extends Fragment{
	View view;
	Context context;
	/**
	 * Each hallN_trophy array lists drawable ids in display order, and array N serves intent
	 * position N-1. The lengths are 6, 6, 6, 6, 7, 10, 12, 13, 11, 9 and 10, so the number of grid
	 * cells and total change with the hall.
	 */
	int hall1_trophy[] = {R.drawable.hall1_trophy_1, R.drawable.hall1_trophy_2, R.drawable.hall1_trophy_3, R.drawable.hall1_trophy_4, R.drawable.hall1_trophy_5, R.drawable.hall1_trophy_6	};

	int hall2_trophy[] = {R.drawable.hall2_trophy_1, R.drawable.hall2_trophy_2, R.drawable.hall2_trophy_3, R.drawable.hall2_trophy_4, R.drawable.hall2_trophy_5, R.drawable.hall2_trophy_6	};

	int hall3_trophy[] = {R.drawable.hall3_trophy_1, R.drawable.hall3_trophy_2, R.drawable.hall3_trophy_3, R.drawable.hall3_trophy_4, R.drawable.hall3_trophy_5, R.drawable.hall3_trophy_6	};

	int hall4_trophy[] = {R.drawable.hall4_trophy_1, R.drawable.hall4_trophy_2, R.drawable.hall4_trophy_3, R.drawable.hall4_trophy_4, R.drawable.hall4_trophy_5, R.drawable.hall4_trophy_6};

	int hall5_trophy[] = {R.drawable.hall5_trophy_1, R.drawable.hall5_trophy_2, R.drawable.hall5_trophy_3, R.drawable.hall5_trophy_4, R.drawable.hall5_trophy_5, R.drawable.hall5_trophy_6,R.drawable.hall5_trophy_7
	};

	int hall6_trophy[] = {R.drawable.hall6_trophy_1, R.drawable.hall6_trophy_2, R.drawable.hall6_trophy_3, R.drawable.hall6_trophy_4, R.drawable.hall6_trophy_5, R.drawable.hall6_trophy_6, R.drawable.hall6_trophy_7,R.drawable.hall6_trophy_8,R.drawable.hall6_trophy_9,R.drawable.hall6_trophy_10
	};

	int hall7_trophy[] = {R.drawable.hall7_trophy_1, R.drawable.hall7_trophy_2, R.drawable.hall7_trophy_3, R.drawable.hall7_trophy_4, R.drawable.hall7_trophy_5, R.drawable.hall7_trophy_6, R.drawable.hall7_trophy_7,R.drawable.hall7_trophy_8,R.drawable.hall7_trophy_9,R.drawable.hall7_trophy_10
			,R.drawable.hall7_trophy_11,R.drawable.hall7_trophy_12
	};

	int hall8_trophy[] = {R.drawable.hall8_trophy_1, R.drawable.hall8_trophy_2, R.drawable.hall8_trophy_3, R.drawable.hall8_trophy_4, R.drawable.hall8_trophy_5, R.drawable.hall8_trophy_6, R.drawable.hall8_trophy_7,R.drawable.hall8_trophy_8,R.drawable.hall8_trophy_9,R.drawable.hall8_trophy_10
			,R.drawable.hall8_trophy_11,R.drawable.hall8_trophy_12,R.drawable.hall8_trophy_13
	};

	int hall9_trophy[] = {R.drawable.hall9_trophy_1, R.drawable.hall9_trophy_2, R.drawable.hall9_trophy_3, R.drawable.hall9_trophy_4, R.drawable.hall9_trophy_5, R.drawable.hall9_trophy_6, R.drawable.hall9_trophy_7,R.drawable.hall9_trophy_8,R.drawable.hall9_trophy_9,R.drawable.hall9_trophy_10
			,R.drawable.hall9_trophy_11
	};

	int hall10_trophy[] = {R.drawable.hall10_trophy_1, R.drawable.hall10_trophy_2, R.drawable.hall10_trophy_3, R.drawable.hall10_trophy_4, R.drawable.hall10_trophy_5, R.drawable.hall10_trophy_6, R.drawable.hall10_trophy_7,R.drawable.hall10_trophy_8,R.drawable.hall10_trophy_9
	};

	int hall11_trophy[] = {R.drawable.hall11_trophy_1, R.drawable.hall11_trophy_2, R.drawable.hall11_trophy_3, R.drawable.hall11_trophy_4, R.drawable.hall11_trophy_5, R.drawable.hall11_trophy_6, R.drawable.hall11_trophy_7,R.drawable.hall11_trophy_8,R.drawable.hall11_trophy_9,R.drawable.hall11_trophy_10	};




	GridView gallery_wallpaper;
	/**
	 * pos and total are written once in onCreateView and read later by the click listener. For a
	 * pos outside 0 to 10, no adapter is set and total stays 0.
	 */
	int pos,total;
	SharedPreferences sharedPrefs;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflates fragment_two without attaching, since the fragment manager inserts the returned
		// view into the container.
		view = inflater.inflate(R.layout.fragment_two, container, false);
		context = getActivity();
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		gallery_wallpaper = (GridView) view.findViewById(R.id.gallery_wallpaper);
		// Falls back to 0 when the extra is missing, which selects hall1_trophy.
		pos = getActivity().getIntent().getIntExtra("position", 0);
		// For example, position 7 reaches the hall8_trophy branch, which shows thirteen cells and
		// sets total to 13. Tapping the third cell then sends item_position 2.
		if(pos == 0)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall1_trophy));
			total=(hall1_trophy.length);
		}
		else if(pos==1)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall2_trophy));
			total=(hall2_trophy.length);
		}
		else if(pos==2)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall3_trophy));
			total=(hall3_trophy.length);
		}
		else if(pos==3)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall4_trophy));
			total=(hall4_trophy.length);
		}
		else if(pos==4)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall5_trophy));
			total=(hall5_trophy.length);
		}
		else if(pos==5)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall6_trophy));
			total=(hall6_trophy.length);
		}
		else if(pos==6)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall7_trophy));
			total=(hall7_trophy.length);
		}
		else if(pos==7)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall8_trophy));
			total=(hall8_trophy.length);
		}
		else if(pos==8)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall9_trophy));
			total=(hall9_trophy.length);
		}
		else if(pos==9)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall10_trophy));
			total=(hall10_trophy.length);
		}
		else if(pos==10)
		{
			gallery_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall11_trophy));
			total=(hall11_trophy.length);
		}
		gallery_wallpaper.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				Intent int_set = new Intent(getActivity(), ViewPagerActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing ViewPagerActivity in the task receives
				// this intent and the activities above it are closed, instead of a new instance
				// being stacked.
				int_set.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int_set.putExtra("hall_position", pos);
				// position is the index of the tapped cell within the chosen trophy array, in the
				// range 0 to total minus 1.
				int_set.putExtra("item_position", position);
				int_set.putExtra("total", total);
				// The coc value 2 separates these launches from ThreeFragment's, which send 3 with
				// the same other extras.
				int_set.putExtra("coc", 2);
				startActivity(int_set);



			}
		});
		return view;
	}

}
