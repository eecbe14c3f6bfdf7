/*
 * Shows a grid of drawable images chosen by a hall index and opens a pager when a cell is tapped.
 * onCreateView reads the index from the host activity's intent, picks one of eleven fixed
 * resource-id arrays, gives it to a Grid_Adapter on the GridView and stores the array length in
 * total. The click listener later reads the pos and total fields and sends them to
 * ViewPagerActivity, together with the tapped cell's position and a fixed coc value of 3.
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

public class ThreeFragment extends Fragment{
	View view;
	Context context;

	/**
	 * Each hallN_hy array holds drawable ids in display order, and array N belongs to intent
	 * position N-1, so position 0 uses hall1_hy. The lengths are 7, 6, 7, 7, 7, 12, 10, 10, 10, 10
	 * and 10, and total takes the length of whichever array is chosen.
	 */
	int hall1_hy[] = {R.drawable.hall1_hy_1, R.drawable.hall1_hy_2, R.drawable.hall1_hy_3, R.drawable.hall1_hy_4, R.drawable.hall1_hy_5, R.drawable.hall1_hy_6, R.drawable.hall1_hy_7
	};

	int hall2_hy[] = {R.drawable.hall2_hy_1, R.drawable.hall2_hy_2, R.drawable.hall2_hy_3, R.drawable.hall2_hy_4, R.drawable.hall2_hy_5, R.drawable.hall2_hy_6
	};

	int hall3_hy[] = {R.drawable.hall3_hy_1, R.drawable.hall3_hy_2, R.drawable.hall3_hy_3, R.drawable.hall3_hy_4, R.drawable.hall3_hy_5, R.drawable.hall3_hy_6, R.drawable.hall3_hy_7
	};

	int hall4_hy[] = {R.drawable.hall4_hy_1, R.drawable.hall4_hy_2, R.drawable.hall4_hy_3, R.drawable.hall4_hy_4, R.drawable.hall4_hy_5, R.drawable.hall4_hy_6, R.drawable.hall4_hy_7
	};

	int hall5_hy[] = {R.drawable.hall5_hy_1, R.drawable.hall5_hy_2, R.drawable.hall5_hy_3, R.drawable.hall5_hy_4, R.drawable.hall5_hy_5, R.drawable.hall5_hy_6, R.drawable.hall5_hy_7
	};

	int hall6_hy[] = {R.drawable.hall6_hy_1, R.drawable.hall6_hy_2, R.drawable.hall6_hy_3, R.drawable.hall6_hy_4, R.drawable.hall6_hy_5, R.drawable.hall6_hy_6, R.drawable.hall6_hy_7,R.drawable.hall6_hy_8,R.drawable.hall6_hy_9,R.drawable.hall6_hy_10,R.drawable.hall6_hy_11,R.drawable.hall6_hy_12
	};

	int hall7_hy[] = {R.drawable.hall7_hy_1, R.drawable.hall7_hy_2, R.drawable.hall7_hy_3, R.drawable.hall7_hy_4, R.drawable.hall7_hy_5, R.drawable.hall7_hy_6, R.drawable.hall7_hy_7,R.drawable.hall7_hy_8,R.drawable.hall7_hy_9,R.drawable.hall7_hy_10
	};

	int hall8_hy[] = {R.drawable.hall8_hy_1, R.drawable.hall8_hy_2, R.drawable.hall8_hy_3, R.drawable.hall8_hy_4, R.drawable.hall8_hy_5, R.drawable.hall8_hy_6, R.drawable.hall8_hy_7,R.drawable.hall8_hy_8,R.drawable.hall8_hy_9,R.drawable.hall8_hy_10,
	};

	int hall9_hy[] = {R.drawable.hall9_hy_1, R.drawable.hall9_hy_2, R.drawable.hall9_hy_3, R.drawable.hall9_hy_4, R.drawable.hall9_hy_5, R.drawable.hall9_hy_6, R.drawable.hall9_hy_7,R.drawable.hall9_hy_8,R.drawable.hall9_hy_9,R.drawable.hall9_hy_10
	};

	int hall10_hy[] = {R.drawable.hall10_hy_1, R.drawable.hall10_hy_2, R.drawable.hall10_hy_3, R.drawable.hall10_hy_4, R.drawable.hall10_hy_5, R.drawable.hall10_hy_6, R.drawable.hall10_hy_7,R.drawable.hall10_hy_8,R.drawable.hall10_hy_9,R.drawable.hall10_hy_10
	};

	int hall11_hy[] = {R.drawable.hall11_hy_1, R.drawable.hall11_hy_2, R.drawable.hall11_hy_3, R.drawable.hall11_hy_4, R.drawable.hall11_hy_5, R.drawable.hall11_hy_6, R.drawable.hall11_hy_7,R.drawable.hall11_hy_8,R.drawable.hall11_hy_9,R.drawable.hall11_hy_10
	};


	GridView server_wallpaper;
	/**
	 * pos is the hall index taken from the intent and total is the chosen array's length. Both are
	 * fields so the click listener can read them after onCreateView returns. If pos is outside 0
	 * to 10, no branch matches, the grid gets no adapter and total keeps its default of 0.
	 */
	int pos,total;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_one, container, false);
		context = getActivity();
		server_wallpaper = (GridView) view.findViewById(R.id.grid_wallpaper);

		// Falls back to 0 when the extra is absent, so a launch without it shows hall1_hy.
		pos = getActivity().getIntent().getIntExtra("position", 0);
		// For example, position 5 reaches the hall6_hy branch, which shows twelve cells and sets
		// total to 12.
		if(pos == 0)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall1_hy));
			total=(hall1_hy.length);
		}
		else if(pos==1)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall2_hy));
			total=(hall2_hy.length);
		}
		else if(pos==2)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall3_hy));
			total=(hall3_hy.length);
		}
		else if(pos==3)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall4_hy));
			total=(hall4_hy.length);
		}
		else if(pos==4)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall5_hy));
			total=(hall5_hy.length);
		}
		else if(pos==5)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall6_hy));
			total=(hall6_hy.length);
		}
		else if(pos==6)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall7_hy));
			total=(hall7_hy.length);
		}
		else if(pos==7)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall8_hy));
			total=(hall8_hy.length);
		}
		else if(pos==8)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall9_hy));
			total=(hall9_hy.length);
		}
		else if(pos==9)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall10_hy));
			total=(hall10_hy.length);
		}
		else if(pos==10)
		{
			server_wallpaper.setAdapter(new Grid_Adapter(getActivity(), hall11_hy));
			total=(hall11_hy.length);
		}
		server_wallpaper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{

				Intent int_set = new Intent(getActivity(), ViewPagerActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing ViewPagerActivity in the task is
				// reused and the activities above it are closed, so a second copy is not stacked.
				int_set.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int_set.putExtra("hall_position", pos);
				int_set.putExtra("total", total);
				// position is the tapped cell's index into the chosen array, from 0 to total minus
				// 1. The coc value 3 differs from the 2 sent by TwoFragment, so it marks this
				// fragment as the source.
				int_set.putExtra("item_position", position);
				int_set.putExtra("coc", 3);
				startActivity(int_set);

			}
		});
		return view;
	}
}
