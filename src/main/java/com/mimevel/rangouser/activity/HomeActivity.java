/*
 * Main screen after login. It has a navigation drawer, a toolbar with four category tabs (jobs,
 * property, safety, services) and a content frame that holds HomeFragment. onCreate loads the
 * cached avatar, sends the Firebase token, builds the drawer items and toggle, shows HomeFragment
 * and requests the profile; that reply refreshes the name, address and photo in Config. The jobs,
 * property and services tabs work with the fragment through the shared Constant.FRAGMENT_STATE
 * string and the OnActivityClick listener given to setOnActivityClick. Drawer rows map by position
 * to other activities, a store page or sign-out, and Back needs two presses within two seconds to
 * leave.
 */
package com.mimevel.rangouser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arsy.maps_library.MapRipple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.activity.safty.SaftyActivity;
import com.mimevel.rangouser.activity.support.SupportActivity;
import com.mimevel.rangouser.adapter.DrawerItemCustomAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.fragment.home.HomeFragment;
import com.mimevel.rangouser.listners.OnActivityClick;
import com.mimevel.rangouser.listners.onsetListing;
import com.mimevel.rangouser.models.DataModel;
import com.mimevel.rangouser.models.FCMTokenModel;
import com.mimevel.rangouser.models.Fruit;
import com.mimevel.rangouser.models.GetProfileModel;
import com.mimevel.rangouser.service.BootDeviceReceiver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    FragmentManager fragmentManager;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout mDrawerLinear;
    private ListView mDrawerList;
    private CharSequence mDrawerTitle;
    private String[] mNavigationDrawerItemTitles;
    Toolbar toolbar;
    /**
     * Fragment tag used by selectItem; only its position 0 case assigns it.
     */
    String tag;
    /**
     * Seeded from the activity label in onCreate and then kept equal to whatever setTitle last
     * received.
     */
    private CharSequence mTitle;
    private MapRipple mapRipple;
    private BootDeviceReceiver networkChangeReceiver = null;
    public TextView titleTv;
    RelativeLayout notificationRl;
    CircleImageView servic, jobs, safty, proparty;
    RelativeLayout saftyLy, propartyLy, servicLy, jobsLy,profileLy;
    ImageView menueIc;
    TextView versionTv;
    ImageView servicIc, jobIc, propertyIc, saftyIc;

    private ArrayList<Fruit> fruitArrayList = new ArrayList<>();
    OnActivityClick onActivityClick;
    onsetListing onsetListing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         // Both titles start as the activity label; only mTitle changes later, through setTitle.
         mTitle = mDrawerTitle = getTitle();

        CircleImageView profile_img=findViewById(R.id.avtar);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_user_gray);
        // The photo comes from Config as stored by an earlier getProfile reply, because the
        // request started below finishes after this load begins. With nothing stored, only the
        // placeholder shows.
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(Config.getPhoto()).into(profile_img);

        // Sent before any view setup; it uses the mobile number that Config holds from login.
        sendFCMToken();

        notificationRl = findViewById(R.id.notificationRl);
        propertyIc = findViewById(R.id.propertyIc);
        servicIc = findViewById(R.id.servicIc);
        jobIc = findViewById(R.id.jobIc);
        saftyIc = findViewById(R.id.saftyIc);
        versionTv=findViewById(R.id.versionTv);

        // versionName is read from the installed package. If the package lookup fails, the trace
        // is printed and the version text keeps its layout default.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionTv.setText("Version "+version);
          } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        notificationRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(intent);

            }
        });

        servic = findViewById(R.id.servic);
        jobs = findViewById(R.id.jobs);
        safty = findViewById(R.id.safty);
        proparty = findViewById(R.id.proparty);

        profileLy = findViewById(R.id.profileLy);
        saftyLy = findViewById(R.id.saftyLy);
        propartyLy = findViewById(R.id.propartyLy);
        servicLy = findViewById(R.id.servicLy);
        jobsLy = findViewById(R.id.jobsLy);
        titleTv = findViewById(R.id.titleTv);
        fragmentManager = getSupportFragmentManager();

        // mDrawerLayout is assigned further down in onCreate, but this listener can only fire
        // after onCreate returns, so the field is set by then. Closing the drawer first keeps it
        // shut when the user comes back from ProfileActivity.
        profileLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mDrawerLinear);
                Intent intent = new Intent(HomeActivity.this, ProfileActivity.class);
                startActivity(intent);
                }
        });
        jobsLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeFragment is created only when another screen has changed FRAGMENT_STATE;
                // otherwise the shown one is reused. Both branches rely on a listener having been
                // set through setOnActivityClick(...).
                if (!Constant.FRAGMENT_STATE.equals("HomeFragment")) {


                    fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
                    // Set right after scheduling the replace, so a second tap takes the else
                    // branch instead of queuing another transaction.
                    Constant.FRAGMENT_STATE = "HomeFragment";
                    // The tapped layout's view id tells the listener which tab was chosen; the
                    // property and services tabs pass their own ids the same way.
                    onActivityClick.onClick(jobsLy.getId());

                } else {
                    onActivityClick.onClick(jobsLy.getId());

                }
                // All four icons are reset to white before this one is tinted, so exactly one tab
                // looks selected.
                setDefault();

                jobIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                titleTv.setText("JOBS");
            }
        });

        propartyLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the jobs tab, with the property layout id and title.
                if (!Constant.FRAGMENT_STATE.equals("HomeFragment")) {

                    fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
                    Constant.FRAGMENT_STATE = "HomeFragment";
                    onActivityClick.onClick(propartyLy.getId());

                } else {
                    onActivityClick.onClick(propartyLy.getId());
                }
                setDefault();

                propertyIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
              titleTv.setText("PROPERTY");
            }
        });

        saftyLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tabs, safety opens a separate activity and calls no listener or
                // fragment transaction; it only marks the state as HomeFragment and highlights its
                // icon.
                Constant.FRAGMENT_STATE = "HomeFragment";
                setDefault();
                titleTv.setText("SAFETY");
                saftyIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                Intent intent = new Intent(HomeActivity.this, SaftyActivity.class);
                startActivity(intent);
            }
        });

        servicLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the shared state string before deciding whether a new HomeFragment is
                // needed.
                Log.e("HomeFragment", "onClick: " + Constant.FRAGMENT_STATE);
                if (!Constant.FRAGMENT_STATE.equals("HomeFragment")) {

                    fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
                    Constant.FRAGMENT_STATE = "HomeFragment";
                    onActivityClick.onClick(servicLy.getId());

                } else {
                    onActivityClick.onClick(servicLy.getId());

                }
                setDefault();

                titleTv.setText("SERVICES");

                servicIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        });
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        mDrawerLinear = findViewById(R.id.mDrawerLinear);
        TextView addressDrvi=findViewById(R.id.addressDrvi);
        // Name and address go on separate lines and come from Config as saved by an earlier
        // profile fetch.
        addressDrvi.setText(Config.getName()+"\n"+Config.getAddress());
        menueIc = findViewById(R.id.menueIc);


        setupToolbar();
        // The array order is the contract with selectItem: index 0 is Home and 7 is Sign Out.
        // Reordering rows needs the switch cases there changed to match.
        DataModel[] drawerItem = new DataModel[8];
        drawerItem[0] = new DataModel(R.drawable.ic_home_, "Home");
        drawerItem[1] = new DataModel(R.drawable.ic_chat_, "Chat");
        drawerItem[2] = new DataModel(R.drawable.ic_booking_, "Service Booking ");
        drawerItem[3] = new DataModel(R.drawable.ic_suitcase, "Job Request");
        drawerItem[4] = new DataModel(R.drawable.ic_property_, "Enquiries");
        drawerItem[5] = new DataModel(R.drawable.ic_handshake, "Become a Partner");
        drawerItem[6] = new DataModel(R.drawable.ic_technical_support, "Support");
        drawerItem[7] = new DataModel(R.drawable.ic_log_out_, "Sign Out");

        // The up arrow stays off. The drawer opens through the toggle's icon or the menueIc click
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);


        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        mDrawerLayout = findViewById(R.id.drawer_layout);

        // This must run after setupToolbar(), because the toggle is built on the toolbar field.
        // onOptionsItemSelected, onPostCreate and the drawer listener use the toggle it creates.
        setupDrawerToggle();
        // The toggle also acts as the DrawerListener, so its icon follows the drawer as it opens
        // and closes.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        menueIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDrawerLayout.openDrawer(mDrawerLinear);
            }
        });


        // Sets the starting state and fragment. The "HomeFragment" tag lets the fragment be found
        // by tag, and the tab clicks compare against the same state string.
        Constant.FRAGMENT_STATE = "HomeFragment";
        fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), "HomeFragment").commit();

        // Runs last. Its reply only updates Config, not the views already filled on this screen.
        getProfile();



    }

    /**
     * SRC_IN with white replaces each icon's colour while keeping its alpha shape, which undoes
     * the tint a tab click applied.
     */
    private void setDefault() {


        saftyIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        propertyIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        servicIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        jobIc.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Only position 0 builds a fragment. Every other case starts an activity or opens a link and
     * then reaches the else branch and its log line, which leaves the drawer open and the checked
     * row unchanged.
     */
    private void selectItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new HomeFragment();
                tag = "HomeFragment";
                break;
            case 1:
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, MyBookingActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, MyJobsActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, MyAppointmentActivity.class));
                break;
            case 5:
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // market URI. The catch only prints it, so the tap does nothing visible.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=com.mimevel.rangovendor"));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                startActivity(new Intent(this, SupportActivity.class));

                break;

            case 7:
                // Sign-out clears every key in the "RangoData" preferences file; commit() writes
                // it out before LoginActivity starts.
                SharedPreferences prefs = this.getSharedPreferences("RangoData", Context.MODE_PRIVATE);

                prefs.edit().clear().commit();
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish() drops this screen, so Back from LoginActivity does not return here.
                finish();
                break;
            default:
                break;
        }

        if (fragment != null) {

            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, tag).commit();
            // The row is marked and the drawer closed only when a fragment was swapped in.
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            mDrawerLayout.closeDrawer(mDrawerLinear);
        } else {
            Log.e("HomeActivity", "Error in creating fragment");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle take taps on the toolbar's drawer icon; any other menu item goes to the
        // default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps mTitle in step and writes the title to the support action bar rather than the window
     * label.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncs the toggle icon with the drawer after any saved state has been restored, which the
        // earlier syncState call in setupDrawerToggle ran too soon to see.
        mDrawerToggle.syncState();
    }

    /**
     * Passes the tapped row's position unchanged, so it matches the drawerItem indexes built in
     * onCreate.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            selectItem(position);
        }
    }

    /**
     * Must run before setupDrawerToggle, which reads the toolbar field. It also makes
     * getSupportActionBar() non-null for the calls onCreate makes next.
     */
    void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    void setupDrawerToggle() {
        // Both description strings are app_name; they serve as the accessibility text for opening
        // and closing.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    /**
     * Builds a dialog from the servic_box layout that fills the screen, has a transparent
     * background and closes on a tap outside, then sets the toolbar title.
     */
    private void servicDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.servic_box);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The window's current attributes are copied first, so only width, height and gravity
        // change.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
        titleTv.setText("SERVICES");
    }

    /**
     * Same full-screen dialog as servicDialogBox with the property_box layout. It also makes this
     * activity's own window background transparent.
     */
    private void propertycDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.property_box);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
        titleTv.setText("PROPERTIES");


        HomeActivity.this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same full-screen dialog pattern as propertycDialogBox, using the profile_box layout.
     */
    private void profileDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.profile_box);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
        titleTv.setText("PROPERTIES");

        HomeActivity.this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Stores the one listener that the jobs, property and services tabs call; a later call
     * replaces the earlier listener.
     */
    public void setOnActivityClick(OnActivityClick onActivityClick) {
        this.onActivityClick = onActivityClick;

    }


    /**
     * Reads the current Firebase instance token synchronously and posts it with the stored mobile
     * number under the "FcmToken" action. The token may be null if it has not been generated yet;
     * it is sent anyway, and the reply is only logged.
     */
    private void sendFCMToken() {
        APIInterface apiInterface = ApiUtils.getAPIService();
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("onTokenRefresh", "onTokenRefresh: " + (token != null ? "received" : "null"));
        Call<FCMTokenModel> fcmTokenModelCall = apiInterface.sendFCMToken("FcmToken", Config.getMobNo(), token);
        fcmTokenModelCall.enqueue(new Callback<FCMTokenModel>() {
            @Override
            public void onResponse(Call<FCMTokenModel> call, Response<FCMTokenModel> response) {
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    Log.e("response", "onResponse: " + status);

                }


            }

            @Override
            public void onFailure(Call<FCMTokenModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }
    /**
     * True only during the two seconds after a first Back press.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press within the window falls through to normal Back handling, which closes the
        // activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Example: Back at 0 s shows the toast and sets the flag; Back at 1.5 s exits, while Back
        // at 2.5 s finds the flag reset and starts a new window.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Fetches the user's data for the stored mobile number and writes the address, photo and name
     * into Config. The drawer text and avatar set in onCreate are not reloaded, so the new values
     * show the next time this screen is created.
     */
    private void getProfile() {

        final APIInterface apiService = ApiUtils.getAPIService();

        Call<GetProfileModel> call = apiService.getProfile(Config.getMobNo(), "GetUserData");
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                // There is no isSuccessful() check here. A null body on an error reply throws at
                // the log line, before any Config setter runs, and the catch only prints it.
                try {
                    Log.e("GetUserData", "getProfile: "+response.body().getPhoto()+"\n"+Config.getMobNo() );
                    Config.setAddress(response.body().getAddress());
                    Config.setPhoto(response.body().getPhoto());
                    Config.setName(response.body().getName());
                    RequestOptions requestOptions=new RequestOptions();
                    requestOptions.placeholder(R.mipmap.ic_launcher_foreground);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                // A network failure is only logged, and Config keeps its previous profile values.
                Log.e("responce", "onResponse: "+t.getMessage());


            }
        });
    }

}
