/*
 * Shows an exit confirmation screen that asks whether to close the app and lists promoted apps
 * below the buttons. onCreate inflates the layout and, when ads are enabled, loads a Facebook
 * interstitial that shows itself as soon as it loads; it then wires the views. The promoted list
 * comes from the shared list on TapToStart.AdData. When that list is empty, an AsyncTask posts
 * this app's package name to the ad service, parses the JSON reply into AdData entries and calls
 * showAd on the UI thread. Tapping an entry asks for confirmation, reports the click to the
 * service in the background and opens the app's store page.
 */
package renverio.layout.coc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends Activity implements View.OnClickListener {

    TextView txt_name;
    Button btnYes, btnNo;
    ListView listView;
    /**
     * Entries shown in the list. setContentView and showAd replace it with the shared list, and
     * getAdDataExit appends to it on the background thread.
     */
    ArrayList<TapToStart.AdData> arrAdData = new ArrayList<TapToStart.AdData>();
    /**
     * Last "success" value parsed from getadexit.php. It stays 0 until a reply is parsed, and
     * entries are read only when it is 1.
     */
    int success = 0;
    /**
     * Null when ads are off or after the interstitial was dismissed, which is what onDestroy
     * checks before calling destroy().
     */
    private InterstitialAd interstitialAd;

    /**
     * Base for both endpoints: getadexit.php for the list and updatecount.php for click counts.
     */
    public static final String HOST_URL = "http://adservice.example/connectingdots_adservice/";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the private setContentView() overload below runs, since
        // that overload looks up views by id and would get null otherwise.
        setContentView(R.layout.adview_layout_exit);
        mContext = this;

        if (renverio_const.isActive_adMob) {

            // Built only when renverio_const.isActive_adMob is true; otherwise interstitialAd
            // stays null and onDestroy skips it.
            interstitialAd = new InterstitialAd(this, renverio_const.FB_INTRESTITIAL_AD_PUB_ID);
            interstitialAd.loadAd();

            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Clearing the field makes onDestroy skip destroy() for an ad that has
                        // already been shown and closed.
                        interstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is shown the moment it finishes loading, on top of the exit
                        // screen, rather than on a later user action.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                });
            } catch (Exception e) {
            }
        }

        // Calls the no-argument private overload, not Activity.setContentView; it binds the views
        // and starts the ad list.
        setContentView();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Leaving super uncalled makes the back key do nothing here, so the screen closes only through
     * the Yes or No button.
     */
    @Override
    public void onBackPressed() {

    }

    private void setContentView() {
        txt_name = (TextView) findViewById(R.id.txt_name);

        Typeface type = Typeface.createFromAsset(getAssets(),
                "Aller_Rg.ttf");
        txt_name.setTypeface(type);
        btnYes = (Button) findViewById(R.id.btnyes);
        btnNo = (Button) findViewById(R.id.btnno);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        // Reuses entries already held by TapToStart.AdData; a network fetch starts only when that
        // list is empty.
        arrAdData = TapToStart.AdData.getArrAdDataExit();
        if (arrAdData.size() > 0) {
            showAd();
        } else {
            new AdDataExitFetch().execute();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnyes:
                // Tell the rest of the app to close
                Intent myIntent = new Intent("ACTION_CLOSE");
                // The broadcast goes out before finish(), so receivers registered for this exact
                // action string can close their own screens; the No button only closes this one.
                sendBroadcast(myIntent);
                finish();
                break;

            case R.id.btnno:
                finish();
                break;
        }
    }

    /**
     * Called when there is nothing to list; the body is empty, so the list view stays without an
     * adapter.
     */
    private void callWhenAdNotVisible() {

    }

    private void showAd() {

        // Re-reads the shared list because this also runs after AdDataExitFetch, whose entries
        // reach it through setArrAdDataExit.
        arrAdData = TapToStart.AdData.getArrAdDataExit();

        boolean isAdVisible = arrAdData.size() > 0;
        if (isAdVisible) {

            listView = (ListView) findViewById(R.id.listView1);

            ListViewAdapter listViewAdapter = new ListViewAdapter(mContext,
                    R.layout.adview_listitem_exit, arrAdData);

            listView.setAdapter(listViewAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes arrAdData directly, which holds because the adapter was
                    // built on that same list.
                    gotoAppStore(arrAdData.get(position).getApp_name(), arrAdData.get(position).getPackage_name());
                }
            });

        } else {
            callWhenAdNotVisible();
        }

    }

    /**
     * Moves getAdDataExit off the UI thread, since Android rejects network calls on the main
     * thread. onPostExecute then runs showAd back on the UI thread, whether or not the fetch got
     * any entries.
     */
    private class AdDataExitFetch extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAdDataExit();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showAd();
        }

    }

    /**
     * Caches a row's child views in the row tag so recycled rows skip findViewById.
     */
    static class RecordHolder {
        ImageView appIcon;
        TextView appName;
        TextView appDescription;
    }

    /**
     * Builds rows for the ad list. The context passed in must be an Activity, because getView
     * casts it to get a LayoutInflater.
     */
    private class ListViewAdapter extends ArrayAdapter<TapToStart.AdData> {

        int layoutResourceId;
        Context context;
        ArrayList<TapToStart.AdData> data = new ArrayList<>();

        public ListViewAdapter(Context context, int layoutResourceId,
                               ArrayList<TapToStart.AdData> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            RecordHolder holder;

            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder stored. Otherwise the holder saved on the reused row is taken back.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new RecordHolder();

                holder.appIcon = (ImageView) row.findViewById(R.id.appicon);
                holder.appName = (TextView) row.findViewById(R.id.appname);
                holder.appDescription = (TextView) row.findViewById(R.id.appdescription);
                row.setTag(holder);

            } else {
                holder = (RecordHolder) row.getTag();
            }

            TapToStart.AdData dataItem = data.get(position);
            // Picasso loads the image named by the app_icon string into the row's ImageView
            // without blocking the list.
            Picasso.with(mContext).load(dataItem.getApp_icon()).into(holder.appIcon);
            holder.appName.setText(dataItem.getApp_name());
            holder.appDescription.setText(dataItem.getApp_desc());
            // The font is created again for every row bound, and the text sizes are set each time,
            // so reused rows look the same as new ones.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    "Aller_Rg.ttf");
            holder.appName.setTypeface(typeface);
            holder.appDescription.setTypeface(typeface);
            holder.appName.setTextSize(18);
            holder.appDescription.setTextSize(12);
            return row;

        }

    }

    /**
     * Posts a click report as a form with this app's package, the tapped package and adtype 2; the
     * reply is only logged. The call blocks on the network, so it runs through UpdateCounter. The
     * finally block shuts down the connection manager whether or not the request failed.
     */
    private void updateCounter(String clickedpackagename) {

        String adurl = HOST_URL + "updatecount.php";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(adurl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clickedpackagename));
            nameValuePairs.add(new BasicNameValuePair("adtype", "2"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);
            String result = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + result);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

    }

    /**
     * Runs updateCounter with the first string argument, so execute must be given the package name
     * as its first value.
     */
    private class UpdateCounter extends AsyncTask<String, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... clickedpackagename) {
            updateCounter(clickedpackagename[0]);
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    private void gotoAppStore(String appname, final String packagename) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(appname);
        // Not cancelable, so the dialog closes only through Yes or No; the chain below sets the
        // same value again.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder
                .setMessage("Are you sure you want to open " + appname + " in Play Store?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        // The click is reported in the background, and the store page opens
                        // without waiting for it.
                        new UpdateCounter().execute(packagename);
                        try
                        {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="+packagename)));
                        }
                        catch (ActivityNotFoundException anfe)
                        {
                            // With no app for market: links, startActivity throws
                            // ActivityNotFoundException, and the same page opens as a web URL
                            // instead.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="+packagename)));
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    /**
     * Runs on the AsyncTask's worker thread. It posts this app's package name and expects JSON
     * like {"success":1,"data":[{"app_name":..,"app_desc":..,"package_name":..,"app_icon":..}]}.
     * Each element becomes one AdData appended to arrAdData, which is then pushed to the shared
     * list.
     */
    private void getAdDataExit() {

        // Create a new HttpClient and Post Header
        String adurl = HOST_URL + "getadexit.php";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(adurl);
        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);
            String result = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply without success, or with a value other than 1, adds no entries, so
                // showAd falls through to callWhenAdNotVisible.
                success = jsonObject.getInt("success");
                if (success == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // If an element lacks any of the four keys, getString throws and the loop
                    // stops; entries added before that stay in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                        String app_name = jsonObject2.getString("app_name");
                        String app_desc = jsonObject2.getString("app_desc");
                        String package_name = jsonObject2.getString("package_name");
                        String app_icon = jsonObject2.getString("app_icon");

                        TapToStart.AdData adData = new TapToStart.AdData();
                        adData.setApp_name(app_name);
                        adData.setApp_desc(app_desc);
                        adData.setPackage_name(package_name);
                        adData.setApp_icon(app_icon);

                        arrAdData.add(adData);
                        // The shared list is replaced after each element, so it already holds
                        // every entry added so far if a later element fails to parse.
                        TapToStart.AdData.setArrAdDataExit(arrAdData);
                    }
                }

            } catch (JSONException e) {
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } finally {
            // Releases the connection whether the request succeeded, failed or returned unparsable
            // JSON.
            httpclient.getConnectionManager().shutdown();
        }

    }

}
