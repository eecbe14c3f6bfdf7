/*
 * Lists the hall names from the halls string array and starts MainActivity for a tapped row,
 * passing the row index. A receiver for the ACTION_CLOSE broadcast is registered in onCreate and
 * unregistered in onDestroy, so the two must stay paired. AdData is a plain holder whose static
 * list lives as long as the process and is shared by every caller of its getter.
 */
package renverio.layout.coc;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher: lists the eleven town halls and opens the chosen one's layouts. Back opens
 * ExitActivity, whose Yes broadcasts ACTION_CLOSE, which finishes this screen.
 */
public class TapToStart extends ListActivity {

    /**
     * Any broadcast matching the filter finishes this screen; the intent's contents are not read.
     */
    BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.halls)));
        // Registered in onCreate rather than onResume, so the broadcast still arrives while
        // ExitActivity covers this screen.
        registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // MainActivity's fragments read the hall from this extra: 0 is town hall 1.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen itself; it closes only through
        // the broadcast.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the system reports a leaked receiver
        // when the activity is destroyed.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * One app of the exit screen's list, and the list stored for the exit screen.
     */
    public static class AdData {

        /**
         * Static, so one list serves every screen; the setter swaps in the given list object
         * itself, and the getter hands out that same object.
         */
        static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();

        /**
         * All four fields stay null until their setters are called.
         */
        String app_name, app_desc, package_name, app_icon;

        public static ArrayList<AdData> getArrAdDataExit() {
            return arrAdDataExit;
        }

        public static void setArrAdDataExit(ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_desc() {
            return app_desc;
        }

        public void setApp_desc(String app_desc) {
            this.app_desc = app_desc;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
