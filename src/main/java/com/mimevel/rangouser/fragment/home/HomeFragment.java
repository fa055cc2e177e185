/*
 * Shows a Google map centred on the device and lets the user search nearby vendors for services,
 * jobs or property, picked from HomeActivity's menu. A pick fills the autocomplete box from the
 * Room database or the server, and choosing an entry sends the user's coordinates and that entry's
 * id to a vendor search whose results become tagged markers; tapping a marker's info window opens
 * a booking, job or appointment screen with the vendor's fields as extras. Two coordinate pairs
 * are kept: wayLatitude/wayLongitude come from the fused location client and feed every search,
 * while lat/lng come from the last known location and drive geocoding, the ripple and the camera.
 * Service results are re-polled every ten seconds on pollHandler, gated by isService and
 * polledServiceId. onCreateView must run inItLocation first, because onResume and onPause use the
 * client, request and callback it builds.
 */
package com.mimevel.rangouser.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.arsy.maps_library.MapRipple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.ag.floatingactionmenu.OptionsFabLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.activity.HomeActivity;
import com.mimevel.rangouser.activity.JobApplyActivity;
import com.mimevel.rangouser.activity.NotificationActivity;
import com.mimevel.rangouser.activity.PropertyAppointmentActivity;
import com.mimevel.rangouser.activity.servicBooking.ServicBookingActivity;
import com.mimevel.rangouser.adapter.FruitAdapter;
import com.mimevel.rangouser.adapter.InfoWndowAdapter;
import com.mimevel.rangouser.adapter.InfoWndowJobAdapter;
import com.mimevel.rangouser.adapter.JobAdapter;
import com.mimevel.rangouser.adapter.PropertyAdapter;
import com.mimevel.rangouser.adapter.PropertyWndowAdapter;
import com.mimevel.rangouser.adapter.ServicAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.customWigits.progress.VerticalRangeSeekBar;
import com.mimevel.rangouser.database.AppDatabase;
import com.mimevel.rangouser.database.Jobs;
import com.mimevel.rangouser.database.Property;
import com.mimevel.rangouser.database.Servic;
import com.mimevel.rangouser.listners.OnActivityClick;
import com.mimevel.rangouser.models.Fruit;
import com.mimevel.rangouser.models.JobRealTimeSearchModel;
import com.mimevel.rangouser.models.JobsModel;
import com.mimevel.rangouser.models.PropertyModel;
import com.mimevel.rangouser.models.PropertyRealTimeSearchModel;
import com.mimevel.rangouser.models.RealTimeSearch;
import com.mimevel.rangouser.models.ServicModel;
import com.mimevel.rangouser.models.service.CatSubCatServiceModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the GoogleMap through onMapReady once getMapAsync in inItView finishes; every map call
 * made before that point finds map still null.
 */
public class HomeFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMyLocationChangeListener {
    /**
     * Rows read back from the Room tables; each list is handed to the adapter that feeds the
     * autocomplete box.
     */
    List<Servic> servicList = new ArrayList<>();
    List<Jobs> jobList = new ArrayList<>();
    List<Property> propertyList = new ArrayList<>();
    private LocationRequest mLocationRequest;
    private long UPDATE_INTERVAL = 60 * 1000;  /* 60 secs */
    private long FASTEST_INTERVAL = 5000; /* 5 secs */
    /**
     * The child map fragment found in this fragment's own layout under R.id.map.
     */
    private SupportMapFragment mapFragment;
    View view;
    String[] spinnerValues = {"Blur", "NFS", "Burnout", "GTA IV", "Racing"};
    Context context;
    /**
     * Bundle key under which onSaveInstanceState stores mCurrentLocation.
     */
    private static final String KEY_LOCATION = "location";
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    List<ServicModel.Service> list = new ArrayList<>();
    Location mCurrentLocation;
    AppDatabase db;
    APIInterface apiInterface;
    /**
     * Replaced with the whole vendor list from the latest service response; the job and property
     * lists below are kept the same way.
     */
    List<RealTimeSearch.VendorInfo> realTimeList;
    List<JobRealTimeSearchModel.VendorInfo> jobRealTimeList;
    List<PropertyRealTimeSearchModel.VendorPropertyInfo> propertyRealTimeList;
    /**
     * True only after the services menu entry is picked; each job or property vendor response sets
     * it false, which stops service responses from drawing or polling.
     */
    Boolean isService = false;
    // The service whose vendors are polled; a response for any other service ends its chain.
    String polledServiceId;
    // Holds the pending re-poll, so a new pick or onDestroy can drop it. The no-arg Handler binds
    // to the main looper, where the fragment is created.
    final Handler pollHandler = new Handler();
    private JobAdapter jobAdapter;
    private ServicAdapter servicAdapter;
    private PropertyAdapter propertyAdapter;
    private FruitAdapter fruitAdapter;
    private String[] fruits = new String[]{"Apple", "Appy", "Banana", "Cherry", "Date", "Grape", "Kiwi", "Mango", "Pear"};
    private TextView fruitDesc;
    private AppCompatAutoCompleteTextView autoTextViewCustom;
    public ArrayList<Fruit> fruitArrayList = new ArrayList<>();
    /**
     * Created anew on each successful getCurrentLocation fix and null until the first one, so
     * users must check it before calling it.
     */
    private MapRipple mapRipple;
    RelativeLayout notificationRl;
    private GoogleMap map;
    /**
     * Set from the last known location in getCurrentLocation and from onMyLocationChange; used for
     * geocoding, the ripple centre and the camera, never for the vendor searches.
     */
    LatLng latLng;
    double lat;
    double lng;
    /**
     * currentAddress holds the first address line from getAddress and stays null until a geocode
     * succeeds; it is passed to all three detail screens.
     */
    String latLngText, currentAddress;
    private ImageView searchIv;
    private RelativeLayout searchLy;
    ImageView locationIV;
    private OptionsFabLayout fabWithOptions;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Request code passed with both location permission requests.
     */
    private int locationRequestCode = 1000;
    /**
     * Stay 0.0 until a fix arrives, so a search made before then sends "0.0" and "0.0" as the
     * user's position.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    /**
     * Built in inItLocation, registered in onResume and removed in onPause.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Reverse-geocodes lat/lng to at most one address, saves its first line in currentAddress and
     * sets HomeActivity's title; the return value is null on every path, so callers use it only
     * for these side effects. Geocoder.getFromLocation blocks the calling thread until it answers.
     */
    private String getAddress() {
        Geocoder geocoder;
        List<Address> addresses = null;
        String city = "";
        String postalCode="";
        geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
            // With no match it returns early, leaving currentAddress and the title as they were.
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }

            String address = addresses.get(0).getAddressLine(0);
            currentAddress=address;

            city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

            ((HomeActivity) getActivity()).titleTv.setText(city+","+state);
        } catch (IOException e) {
            // When the geocoder service or network fails, the error is only printed and
            // currentAddress keeps its earlier value.
            e.printStackTrace();
        }

        return null;


    }

    /**
     * Wires the views in a set order: location objects first, then search box, buttons and
     * permission check, then map, database and the activity's action menu.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        // Runs before anything else because onResume, which follows creation, uses
        // mFusedLocationClient, locationRequest and locationCallback.
        inItLocation();
        // Kept for the adapters built later inside network callbacks.
        context = getActivity();
        autoTextViewCustom = (AppCompatAutoCompleteTextView) view.findViewById(R.id.search);
        searchIv = (ImageView) view.findViewById(R.id.searchIv);
        searchLy = (RelativeLayout) view.findViewById(R.id.searchLy);
        // The same image acts as search icon and clear button; the watcher below swaps its
        // drawable.
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoTextViewCustom.setText("");
            }
        });


        autoTextViewCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Empty text shows the search icon, any text shows the close icon, so a tap then
                // clears the box and the icon flips back.
                if (TextUtils.isEmpty(s.toString())) {
                    searchIv.setImageResource(R.drawable.ic_search);
                } else {
                    searchIv.setImageResource(R.drawable.ic_close);
                }
            }
        });
        apiInterface = ApiUtils.getAPIService();

        // Declared further down next to onDestroy.
        sb_vertical_3 = view.findViewById(R.id.sb_vertical_3);

        // show indicator values without decimals
        sb_vertical_3.setIndicatorTextDecimalFormat("0");
        locationIV = view.findViewById(R.id.locationIV);
        notificationRl = view.findViewById(R.id.notificationRl);

        locationIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each getCurrentLocation fix creates a new MapRipple, so the running one is
                // stopped first rather than left animating without a reference.
                if (mapRipple != null) mapRipple.stopRippleMapAnimation();
                getCurrentLocation();

            }
        });
        notificationRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });


        // Runtime permissions exist only from API 23; older devices hold them from install.
        // inItLocation has already asked when both are missing; this asks when either one is.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // ActivityCompat.requestPermissions reports to the activity's
                // onRequestPermissionsResult, not to this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            }
        }

        inItView();
        initFabActionMenu();
        return view;
    }

    /**
     * Fails fast with IllegalStateException if the Maps key string resource is empty, then starts
     * the map load and opens the Room database.
     */
    private void inItView() {
        if (TextUtils.isEmpty(getResources().getString(R.string.google_maps_api_key))) {
            throw new IllegalStateException("You forgot to supply a Google Maps API key");
        }
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Returns at once; onMapReady is called later with the map.
        mapFragment.getMapAsync(this);
        // Main-thread queries are allowed because every DAO call here runs on the main thread, in
        // the menu handler and in Retrofit callbacks.
        db = Room.databaseBuilder(getActivity(), AppDatabase.class, "production")
                .allowMainThreadQueries().build();
    }

    /**
     * Uses its own local fused client, returns silently when neither location permission is held,
     * and on a non-null last location updates lat/lng, the title and address, starts a ripple and
     * zooms there. A null last location (none recorded yet) changes nothing.
     */
    private void getCurrentLocation() {

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Exits only when both fine and coarse are missing; either one is enough to continue.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            lat = location.getLatitude();
                            lng = location.getLongitude();
                            // lat and lng must be set before this call, since getAddress reads
                            // those fields.
                            getAddress();
                            latLng = new LatLng(lat, lng);
                            Log.e("cccl", "onSuccess: " + lat + "   " + lng);
                            // The ripple is drawn on map, so this path needs onMapReady to have
                            // run.
                            mapRipple = new MapRipple(map, latLng, getActivity());
                            mapRipple.withNumberOfRipples(2);
                            mapRipple.withDistance(100);
                            mapRipple.startRippleMapAnimation();
                            mapRipple.withRippleDuration(3000);
                            mapRipple.withDistance(700);
                            mapRipple.withStrokeColor(Color.parseColor("#ffbe00"));
                            mapRipple.withStrokewidth(10);
                            mapRipple.startRippleMapAnimation();

                            // Zoom level 16 centred on the same point as the ripple.
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                        }
                    }
                });


    }


    /**
     * Adds an untitled marker at latLng, which is null until getCurrentLocation has had a fix.
     */
    private void myLocation() {
        Log.e("pgogo", "myLocation: " + Config.getPhoto());

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("");
        map.addMarker(markerOptions);
    }


    /**
     * Empty public constructor lets the framework recreate the fragment by reflection.
     */
    public HomeFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * setMenuClick runs on every resume and hands HomeActivity a fresh click handler bound to this
     * fragment's current views.
     */
    @Override
    public void onResume() {
        super.onResume();
        setMenuClick();
        // Registers the location callback whenever the fragment resumes with the permission held,
        // including after the permission dialog closes; onPause removes it.
        if (locationAllowed()) {
            // A null looper delivers callbacks on the calling thread's looper, here the main
            // thread.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            // map is null before onMapReady, which turns the layer on by itself when permission is
            // held.
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the updates and their toasts while the fragment is not in front.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before the superclass call so it goes into the same saved bundle.
        outState.putParcelable(KEY_LOCATION, mCurrentLocation);
        super.onSaveInstanceState(outState);
    }

    /** Whether fine or coarse location is granted. */
    private boolean locationAllowed() {
        // Either permission alone is enough.
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Enables gestures, shows the my-location dot only with permission and hides its button,
     * applies the silver style, then centres on the device.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            map.getUiSettings().setScrollGesturesEnabled(true);
            map.getUiSettings().setAllGesturesEnabled(true);

            // The my-location layer needs the permission; onResume turns it on once it is given.
            if (locationAllowed()) {
                map.setMyLocationEnabled(true);
            }
            // The built-in button is hidden; locationIV does the re-centring instead.
            map.getUiSettings().setMyLocationButtonEnabled(false);
            // setMapStyle returns false when the JSON can't be parsed; a missing raw resource
            // throws NotFoundException, which skips getCurrentLocation below as well.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_silver));
            // Called here because the ripple and camera need map to be non-null.
            getCurrentLocation();

            if (!success) {
                Log.e("MapsActivityRaw", "Style parsing failed.");

            }
        } catch (Resources.NotFoundException e) {
            Log.e("MapsActivityRaw", "Can't find style.", e);
        }


    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap so a vector resource
     * can serve as a marker icon; e.g. a 24 dp vector at density 3 gives 72×72 pixels. A zero
     * intrinsic size makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorDrawableResourceId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Bound in onCreateView, where its indicator is set to show whole numbers.
     */
    VerticalRangeSeekBar sb_vertical_3;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the vendor polling chain, which would otherwise keep this fragment alive.
        pollHandler.removeCallbacksAndMessages(null);
        // Any service response still in flight now compares its id with null, fails the check,
        // draws nothing and posts no further poll.
        polledServiceId = null;

        try {
            // If no fix ever arrived mapRipple is null; the NullPointerException is caught and
            // printed.
            if (mapRipple.isAnimationRunning()) {
                mapRipple.stopRippleMapAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates lat/lng, not the search coordinates, and adds a new "It's Me!" marker on every call;
     * markers accumulate until the next map.clear.
     */
    @Override
    public void onMyLocationChange(Location location) {
        lng = location.getLongitude();
        lat = location.getLatitude();
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).title("It's Me!");
        map.addMarker(markerOptions);
    }


    /**
     * Anchors the icon at its centre, so the image's middle sits on the coordinate; iconResID must
     * name a bitmap resource.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, int iconResID) {
        return map.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(iconResID)));
    }


    /**
     * requestWindowFeature has to come before setContentView, or Android throws; the transparent
     * window background lets the layout's own shape show.
     */
    private void categoryDialogBox() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_box);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Hands HomeActivity a listener for its three menu entries; each reveals the search bar if
     * hidden, sets the hint and loads entries for that kind into the autocomplete box.
     */
    private void setMenuClick() {

        ((HomeActivity) getActivity()).setOnActivityClick(new OnActivityClick() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.servicLy:

                        autoTextViewCustom.setHint("Search Services...");

                        isService = true;
                        // Fades the bar in from alpha 0 while shifting it down by its height; if
                        // it has never been laid out its height is 0 and only the fade shows.
                        if (searchLy.getVisibility() == View.GONE) {

                            searchLy.setVisibility(View.VISIBLE);
                            searchLy.setAlpha(0.0f);

                            // Start the animation
                            searchLy.animate()
                                    .translationY(searchLy.getHeight())
                                    .alpha(1.0f)
                                    .setListener(null);

                        }

                        // Services are fetched from the server on every pick, unlike jobs and
                        // property, which are read from Room once stored.
                        Call<CatSubCatServiceModel> servicCatSubCAtList = apiInterface.getServicCatSubCAtList("ServicesData");
                        getServic(servicCatSubCAtList);


                        break;

                    case R.id.jobsLy:
                        autoTextViewCustom.setHint("Search Jobs...");
                        if (searchLy.getVisibility() == View.GONE) {

                            searchLy.setVisibility(View.VISIBLE);
                            searchLy.setAlpha(0.0f);

                            // Start the animation
                            searchLy.animate()
                                    .translationY(searchLy.getHeight())
                                    .alpha(1.0f)
                                    .setListener(null);

                        }

                        // getJobs only stores rows and never sets an adapter, so on the first tap
                        // the box stays empty; the next jobs tap finds a non-empty table and takes
                        // the else path.
                        if (db.jobDao().getCount() == 0) {
                            Call<JobsModel> jobs = apiInterface.getJobs("Jobs");
                            getJobs(jobs);
                        } else {

                            Log.e("database", "whenNull: " + db.servicDao().getCount());
                            jobList = db.jobDao().getJobs();
                            jobAdapter = new JobAdapter(context, R.layout.custom_spinner, jobList);
                            // Suggestions appear after one typed character.
                            autoTextViewCustom.setThreshold(1);
                            autoTextViewCustom.setAdapter(jobAdapter);
                            autoTextViewCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The adapter's items are Jobs rows; the row's id selects
                                    // which job vendors are searched.
                                    Jobs jobs = (Jobs) parent.getItemAtPosition(position);
                                    String id1 = jobs.getId();

                                    RealtimeJobSearchApi(id1);


                                }
                            });
                        }

                        break;
                    case R.id.propartyLy:
                        autoTextViewCustom.setHint("Search Property Type...");
                        if (searchLy.getVisibility() == View.GONE) {

                            searchLy.setVisibility(View.VISIBLE);
                            searchLy.setAlpha(0.0f);

                            // Start the animation
                            searchLy.animate()
                                    .translationY(searchLy.getHeight())
                                    .alpha(1.0f)
                                    .setListener(null);

                        }

                        // Same scheme as jobs: the first tap only downloads and stores, later taps
                        // read the table.
                        if (db.propertyDao().getCount() == 0) {
                            Call<PropertyModel> property = apiInterface.getProperty("Properties");
                            getProperty(property);
                        } else {
                            propertyList = db.propertyDao().getProperty();
                            propertyAdapter = new PropertyAdapter(context, R.layout.custom_spinner, propertyList);
                            autoTextViewCustom.setThreshold(1);
                            autoTextViewCustom.setAdapter(propertyAdapter);
                            autoTextViewCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The selected Property row's id is sent to the property
                                    // vendor search.
                                    Property property = (Property) parent.getItemAtPosition(position);
                                    String id1 = property.getId();


                                    RealtimePropertySearchApi(id1);


                                }
                            });
                        }

                        break;

                }
            }
        });


    }


    /**
     * Loads service categories; on a "Success" status it replaces the Servic table with the
     * response, reads it back into a new adapter and sets the pick handler that starts the vendor
     * search and its polling.
     */
    private void getServic(Call<CatSubCatServiceModel> call) {
        call.enqueue(new Callback<CatSubCatServiceModel>() {
            @Override
            public void onResponse(Call<CatSubCatServiceModel> call, Response<CatSubCatServiceModel> response) {
                // An error status comes with no body, and nothing is loaded.
                if (response.body() == null) {
                    return;
                }
                Log.e("response", "onResponse: " + response.body().getStatus());
                if (response.body().getStatus().equals("Success")) {
                    fruitArrayList.clear();
                    // Services are reloaded from the server on every selection. The Servic table,
                    // reached through servicDao, is wiped first so rows from earlier loads don't
                    // pile up.
                    if (db.servicDao().getCount() > 0) {
                        db.servicDao().nukeTable();
                    }

                    // Inserts one row per entry, copying id, category id, name, status and icon.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        db.servicDao().insertall(new Servic(response.body().getData().get(i).getId(), response.body().getData().get(i).getCatId(), response.body().getData().get(i).getSubCatName(), response.body().getData().get(i).getStatus(), response.body().getData().get(i).getIcon()));
                    }
                    // The adapter is built from rows read back from Room, not from the response
                    // objects.
                    servicList = db.servicDao().getServic();
                    servicAdapter = new ServicAdapter(context, R.layout.custom_spinner, servicList);
                    autoTextViewCustom.setThreshold(1);
                    autoTextViewCustom.setAdapter(servicAdapter);
                    autoTextViewCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Servic servic = (Servic) parent.getItemAtPosition(position);
                            String id1 = servic.getId();

                            // Dropping the pending poll before recording the new id keeps at most
                            // one chain: if A was picked and then B, A's late response compares
                            // "A" with "B" and is ignored.
                            pollHandler.removeCallbacksAndMessages(null);
                            polledServiceId = id1;
                            RealtimeservicSearchApi(id1);
                            // Clearing the text also flips the search icon back through the
                            // watcher.
                            autoTextViewCustom.setText("");

                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<CatSubCatServiceModel> call, Throwable t) {
                // A failed call is only logged; the box keeps its previous adapter.
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Stores each job from a "Success" response in the Jobs table; the table is not cleared first,
     * so repeated loads add rows.
     */
    private void getJobs(Call<JobsModel> call) {
        call.enqueue(new Callback<JobsModel>() {
            @Override
            public void onResponse(Call<JobsModel> call, Response<JobsModel> response) {
                // An error status comes with no body, and nothing is loaded.
                if (response.body() == null) {
                    return;
                }
                Log.e("response", "onResponse: " + response.body().getStatus());
                if (response.body().getStatus().equals("Success")) {

                    for (int i = 0; i < response.body().getJobs().size(); i++) {
                        db.jobDao().insertall(new Jobs(
                                response.body().getJobs().get(i).getId(),
                                response.body().getJobs().get(i).getMasterCatId(),
                                response.body().getJobs().get(i).getCatName(),
                                response.body().getJobs().get(i).getStatus(),
                                response.body().getJobs().get(i).getDateTime()));

                    }

                }


            }

            @Override
            public void onFailure(Call<JobsModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");

            }
        });
    }

    /**
     * Same as getJobs for the Property table; it also clears fruitArrayList before inserting.
     */
    private void getProperty(Call<PropertyModel> call) {
        call.enqueue(new Callback<PropertyModel>() {
            @Override
            public void onResponse(Call<PropertyModel> call, Response<PropertyModel> response) {
                // An error status comes with no body, and nothing is loaded.
                if (response.body() == null) {
                    return;
                }
                Log.e("response", "onResponse: " + response.body().getStatus());
                if (response.body().getStatus().equals("Success")) {
                    fruitArrayList.clear();

                    for (int i = 0; i < response.body().getProperties().size(); i++) {
                        db.propertyDao().insertall(new Property(
                                response.body().getProperties().get(i).getId(),
                                response.body().getProperties().get(i).getMasterCatId(),
                                response.body().getProperties().get(i).getCatName(),
                                response.body().getProperties().get(i).getStatus(),
                                response.body().getProperties().get(i).getDateTime()));

                    }

                }


            }

            @Override
            public void onFailure(Call<PropertyModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");

            }
        });
    }


    /**
     * Inflates the search-marker layout, sets its icon and draws it into a bitmap of the view's
     * measured size. The context is cast to Activity, so any other context throws
     * ClassCastException.
     */
    public static Bitmap createCustomMarkerSearch(Context context, int _resource,  String _name) {
        View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_search_layout, null);

        ImageView markerImageView = (CircleImageView) marker.findViewById(R.id.searchIcon);
        markerImageView.setImageResource(_resource);
        ImageView placeHolderImage = (ImageView) marker.findViewById(R.id.placeHolderImage);
        placeHolderImage.setImageResource(R.drawable.ic_placeholder_frnd);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A bare pixel count has no mode bits, so it reads as an UNSPECIFIED MeasureSpec and the
        // view measures to its own preferred size.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        // The bitmap takes the measured size, which must be non-zero or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);
        return bitmap;
    }


    /**
     * Same drawing steps as createCustomMarkerSearch, with the user picture loaded by Glide into
     * the circle view and ic_user_gray as placeholder.
     */
    public static Bitmap createCustomMarker(Context context, String _imgUrl, String _name) {
        View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_layout, null);

        CircleImageView markerImage = (CircleImageView) marker.findViewById(R.id.user_dp);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_user_gray);

        // Glide loads asynchronously, so the draw below captures the view as it stands then, which
        // can still be the placeholder.
        Glide.with(context).applyDefaultRequestOptions(options).load(_imgUrl).into(markerImage);


        ImageView placeHolderImage = (ImageView) marker.findViewById(R.id.placeHolderImage);
        placeHolderImage.setImageResource(R.drawable.ic_placeholder_frnd);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);
        return bitmap;
    }

    /**
     * Sends the search coordinates and a service id, then on a current response redraws the
     * vendors and may schedule the next call for the same id.
     */
    private void RealtimeservicSearchApi(String id) {

        Log.e("responce", "onResponse: " + String.valueOf(wayLatitude) + "\n" + String.valueOf(wayLongitude) + "\n" + id);
        Call<RealTimeSearch> call = apiInterface.realTimeServicSearchApi("VendorSearch", String.valueOf(wayLatitude), String.valueOf(wayLongitude), id);
        call.enqueue(new Callback<RealTimeSearch>() {
            @Override
            public void onResponse(Call<RealTimeSearch> call, Response<RealTimeSearch> response) {
                try {
                    // isService is true only after the services entry was chosen. Job and property
                    // responses set it false, so a late service response draws nothing and no
                    // longer reschedules itself. So does one for a service picked before the last.
                    if (isService && id.equals(polledServiceId)) {
                        // clear removes every marker, so each poll draws the vendors from scratch.
                        map.clear();

                        Log.e("responcecx", "onResponse: " + response.body().getVendorInfo().size());
                        for (int i = 0; i < response.body().getVendorInfo().size(); i++) {
                            // Coordinates arrive as strings; a non-numeric value throws
                            // NumberFormatException, caught below, which leaves the markers drawn
                            // so far and ends the chain.
                            Double vendorLat = Double.valueOf(response.body().getVendorInfo().get(i).getLatitude());
                            Double vendorLng = Double.valueOf(response.body().getVendorInfo().get(i).getLongitude());
                            LatLng latLng=new LatLng(vendorLat, vendorLng);
                            final Marker dynamicMarker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(createCustomMarkerSearch(getActivity(),R.drawable.serviceert, ""))));
                            // The tag carries the vendor record that the info-window click reads
                            // back.
                            dynamicMarker.setTag(response.body().getVendorInfo().get(i));
                            realTimeList = response.body().getVendorInfo();
                            InfoWndowAdapter customInfoWindow = new InfoWndowAdapter(getActivity(),response.body().getVendorInfo().get(i));
                            // The map keeps one info-window adapter and one click listener, so
                            // each pass replaces them and the last vendor's adapter is the one
                            // left set.
                            map.setInfoWindowAdapter(customInfoWindow);

                            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {
                                    // The record comes from the tapped marker's tag, not from the
                                    // loop variable.
                                    RealTimeSearch.VendorInfo value = (RealTimeSearch.VendorInfo) marker.getTag();
                                    Intent intent = new Intent(getActivity(), ServicBookingActivity.class);
                                    intent.putExtra("name", value.getVendorName());
                                    intent.putExtra("company", value.getCompanyName());
                                    intent.putExtra("address", value.getCurrentAddress());
                                    intent.putExtra("title", value.getTitle());
                                    intent.putExtra("number", value.getPhoneNumber());
                                    intent.putExtra("prise", value.getPrice());
                                    intent.putExtra("photo", value.getPhoto());
                                    intent.putExtra("vendorId", value.getVendorId());
                                    intent.putExtra("serviceId", value.getServiceId());
                                    // Service booking gets the user's coordinates as strings. The
                                    // job and property screens get them as strings too, under
                                    // "lat"/"lng", and read them with getStringExtra.
                                    intent.putExtra("user_lat", String.valueOf(wayLatitude));
                                    intent.putExtra("user_long", String.valueOf(wayLongitude));
                                    // Null until a geocode has succeeded.
                                    intent.putExtra("user_curr_address",currentAddress);
                                    startActivity(intent);
                                }
                            });
                        }

                        // Polling repeats every 10 000 ms only while results keep coming back
                        // non-empty. An empty list, a failure or an exception in this block ends
                        // the chain, and so do isService turning false and another service picked.
                        if (!response.body().getVendorInfo().isEmpty()) {
                            // Retrofit on Android delivers onResponse on the main thread, and
                            // the refresh is posted to the main looper.
                            pollHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // refresh the vendor positions after 10 seconds
                                    RealtimeservicSearchApi(id);
                                }
                            }, 10000);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<RealTimeSearch> call, Throwable t) {
                // A failure posts no new poll, so the chain stops here.
                Log.e("responce", "onResponse: error");

            }
        });


    }


    /**
     * Searches job vendors near the search coordinates once, with no polling and no id check: the
     * latest response to arrive is the one drawn.
     */
    private void RealtimeJobSearchApi(String id) {

        Log.e("responce", "onResponse: " + String.valueOf(wayLatitude) + "\n" + String.valueOf(wayLongitude) + "\n" + id);
        Call<JobRealTimeSearchModel> call = apiInterface.realTimeJobSearchApi("VendorJobSearch", String.valueOf(wayLatitude), String.valueOf(wayLongitude), id);
        call.enqueue(new Callback<JobRealTimeSearchModel>() {
            @Override
            public void onResponse(Call<JobRealTimeSearchModel> call, Response<JobRealTimeSearchModel> response) {
                try {
                    // Set before any body check, so even a failed or empty reply stops the service
                    // chain.
                    isService = false;
                    map.clear();


                    for (int i = 0; i < response.body().getVendorInfo().size(); i++) {
                        Double vendorLat = Double.valueOf(response.body().getVendorInfo().get(i).getLatitude());
                        Double vendorLng = Double.valueOf(response.body().getVendorInfo().get(i).getLongitude());
                        LatLng latLng=new LatLng(vendorLat, vendorLng);



                        Marker dynamicMarker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(createCustomMarkerSearch(getActivity(),R.drawable.jobsert, ""))));
                        dynamicMarker.setTag(response.body().getVendorInfo().get(i));

                        // The camera moves to every vendor in turn and ends on the last one at
                        // zoom 16; an empty list clears the map and leaves the camera where it
                        // was.
                        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {
                                JobRealTimeSearchModel.VendorInfo value = (JobRealTimeSearchModel.VendorInfo) marker.getTag();


                                Intent intent = new Intent(getActivity(), JobApplyActivity.class);
                                intent.putExtra("id", value.getId());
                                // The coordinates go as strings, under the same keys the property
                                // screen gets.
                                intent.putExtra("lat", String.valueOf(wayLatitude));
                                intent.putExtra("lng", String.valueOf(wayLongitude));
                                intent.putExtra("address", currentAddress);
                                intent.putExtra("vendor_name", value.getVendorName());
                                intent.putExtra("sub_cat_name", value.getSub_cat_name());
                                intent.putExtra("qualification", value.getQualification());
                                intent.putExtra("shift", value.getShift());
                                intent.putExtra("job_type", value.getJobType());
                                intent.putExtra("job_slry", value.getJobSlry());
                                intent.putExtra("preferred_experience", value.getPreferredExperience());
                                intent.putExtra("location", value.getLocation());
                                intent.putExtra("photo", value.getPhoto());
                                intent.putExtra("mobile_number", value.getMobile_number());
                                startActivity(intent);

                            }

                        });

                    }
                    // Saved after the loop; a single info-window adapter is set for all job
                    // markers.
                    jobRealTimeList = response.body().getVendorInfo();
                    InfoWndowJobAdapter customInfoWindow = new InfoWndowJobAdapter(getActivity());
                    map.setInfoWindowAdapter(customInfoWindow);


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<JobRealTimeSearchModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");

            }
        });


    }

    /**
     * Same flow as the job search, but with the property endpoint and marker icon, and an
     * info-window adapter built per vendor, the last of which remains set.
     */
    private void RealtimePropertySearchApi(String id) {

        Log.e("responce", "onResponse: " + String.valueOf(wayLatitude) + "\n" + String.valueOf(wayLongitude) + "\n" + id);
        Call<PropertyRealTimeSearchModel> call = apiInterface.realTimePropertySearchApi("VendorPropertySearch", String.valueOf(wayLatitude), String.valueOf(wayLongitude), id);
        call.enqueue(new Callback<PropertyRealTimeSearchModel>() {
            @Override
            public void onResponse(Call<PropertyRealTimeSearchModel> call, Response<PropertyRealTimeSearchModel> response) {
                try {
                    isService = false;
                    map.clear();



                    for (int i = 0; i < response.body().getVendorPropertyInfo().size(); i++) {
                        Double vendorLat = Double.valueOf(response.body().getVendorPropertyInfo().get(i).getLatitude());
                        Double vendorLng = Double.valueOf(response.body().getVendorPropertyInfo().get(i).getLongitude());
                        LatLng latLng=new LatLng(vendorLat, vendorLng);


                        Marker dynamicMarker =  map.addMarker(new MarkerOptions().position(latLng  ).icon(BitmapDescriptorFactory.fromBitmap(createCustomMarkerSearch(getActivity(),R.drawable.propertiesert, ""))));
                        dynamicMarker.setTag(response.body().getVendorPropertyInfo().get(i));
                        propertyRealTimeList = response.body().getVendorPropertyInfo();
                        PropertyWndowAdapter  customInfoWindow  = new PropertyWndowAdapter(getActivity(),response.body().getVendorPropertyInfo().get(i));
                        map.setInfoWindowAdapter(customInfoWindow );
                        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                PropertyRealTimeSearchModel.VendorPropertyInfo value = (PropertyRealTimeSearchModel.VendorPropertyInfo) marker.getTag();

                                Intent intent = new Intent(getActivity(), PropertyAppointmentActivity.class);
                                // The extras reuse the job screen's key names: "qualification"
                                // holds the property type, "shift" the location, "job_type" the
                                // expected price, "job_slry" the facing, "preferred_experience"
                                // the bedrooms and "location" the description.
                                intent.putExtra("id", value.getId());
                                intent.putExtra("lat", String.valueOf(wayLatitude));
                                intent.putExtra("lng", String.valueOf(wayLongitude));
                                intent.putExtra("address", currentAddress);
                                intent.putExtra("vendor_name", value.getVendorName());
                                intent.putExtra("sub_cat_name", value.getSubCatName());
                                intent.putExtra("qualification", value.getPorpertyType());
                                intent.putExtra("shift", value.getPropertyLocation());
                                intent.putExtra("job_type", value.getExpectedPrice());
                                intent.putExtra("job_slry", value.getFacing());
                                intent.putExtra("preferred_experience", value.getBedrooms());
                                intent.putExtra("location", value.getDescription());
                                intent.putExtra("photo", value.getPhoto());
                                intent.putExtra("mobile_number", value.getPhoneNumber());
                                startActivity(intent);

                            }

                        });

                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<PropertyRealTimeSearchModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");

            }
        });


    }


    /**
     * The floating menu lives in HomeActivity's layout, so the activity must have set its content
     * view holding fab_l before this runs.
     */
    private void initFabActionMenu() {
        fabWithOptions = (OptionsFabLayout) ((HomeActivity) getActivity()).findViewById(R.id.fab_l);
        fabWithOptions.setMiniFabsColors(
                R.color.black,
                R.color.black,
                R.color.black);
        fabWithOptions.setMainFabOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabWithOptions.closeOptionsMenu();
            }
        });
        // Each mini button switches the map type and closes the menu; fab_road selects the hybrid
        // type.
        fabWithOptions.setMiniFabSelectedListener(new OptionsFabLayout.OnMiniFabSelectedListener() {
            @Override
            public void onMiniFabSelected(MenuItem fabItem) {
                switch (fabItem.getItemId()) {
                    case R.id.fab_normal:
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        fabWithOptions.closeOptionsMenu();
                        break;
                    case R.id.fab_satellite:
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        fabWithOptions.closeOptionsMenu();
                        break;
                    case R.id.fab_road:
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        fabWithOptions.closeOptionsMenu();
                        break;
                }
            }
        });
    }

    /**
     * Creates the fused client, asks for permission when neither is held or else seeds the search
     * coordinates from the last location, then builds the update request and callback that
     * onResume registers.
     */
    private void inItLocation() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer goes to the activity; onResume, which runs after the dialog closes,
            // registers updates once permission is held.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    locationRequestCode);

        } else {
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {

                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        // %s prints each double as Double.toString does, e.g. "12.5 -- 77.25".
                        latLngText = String.format(Locale.US, "%s -- %s", wayLatitude, wayLongitude);
                    }

                }
            });
        }
        // Built whether or not permission is held, so onResume can use it as soon as it is.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a high-accuracy update about every 20 000 ms; no fastest interval is set.
        locationRequest.setInterval(20000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                // A batch may hold several fixes; each one overwrites the search coordinates and
                // shows a toast, so the last one in the batch wins.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        latLngText = String.format(Locale.US, "%s -- %s", wayLatitude, wayLongitude);
                        Toast.makeText(getContext(), latLngText, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        };
    }

    /**
     * Returns whatever Dialog was handed to setDialog from onCreateDialog, so setDialog must be
     * called before the fragment is shown.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private Dialog mDialog = null;

        public ErrorDialogFragment() {
            super();
        }

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Null when setDialog was never called.
            return mDialog;
        }
    }

}
