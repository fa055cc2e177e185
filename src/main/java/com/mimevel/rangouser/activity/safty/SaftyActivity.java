/*
 * Drives the safety-circle screen through three asynchronous chains that share the lat/lng fields
 * and the user id in Config. The map callback reads the last known location, marks it and logs it
 * to the server, and a permission result reruns that read once the map exists. loadCircle resolves
 * my user id when needed and then fills the friend and request lists, each rebuilt with a fresh
 * adapter on every response. Adapter taps call the server again: a friend tap replaces the map
 * with that friend's history, a search result sends a connect request, and a request tap accepts
 * or declines, after which both lists reload.
 */
package com.mimevel.rangouser.activity.safty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.activity.InviteFriendActivity;
import com.mimevel.rangouser.activity.JoinCircleActivity;
import com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel;
import com.mimevel.rangouser.activity.inviteFriend.InviteFriendModel;
import com.mimevel.rangouser.adapter.safty.InfoWndowSaftyHistory;
import com.mimevel.rangouser.adapter.safty.SaftyAdapter;
import com.mimevel.rangouser.adapter.safty.SaftyInviteFriendAdapter;
import com.mimevel.rangouser.adapter.safty.SaftyInviteFriendListAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.api.FriensListOnClick;
import com.mimevel.rangouser.api.InviteOnClick;
import com.mimevel.rangouser.api.RequestResponceOnClick;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.safty.FirstListModel;
import com.mimevel.rangouser.models.safty.ResponceStatusModel;
import com.mimevel.rangouser.models.safty.SaftyMyMapLocation;
import com.mimevel.rangouser.models.safty.SaftySearchUserModel;
import com.mimevel.rangouser.models.safty.TrackFriendModel;
import com.mimevel.rangouser.models.safty.TrackingHistoryModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The safety circle: a map with my position (which is also logged to the server), my circle of
 * friends (tap one to see their tracking history on the map), a search by mobile number to invite
 * users, the friend requests to accept or decline, and the buttons to the invite and join screens.
 * The user_id fields need Config.getUserID(); when it is empty it is looked up by my own mobile
 * number first.
 */
public class SaftyActivity extends AppCompatActivity implements OnMapReadyCallback {

    ImageView backIv;
    TextView inviteBtn, joinCircleBtn, searchTv;
    EditText searchEt;
    RecyclerView friendRecycler, searchRecycler, requestRecycler;
    SupportMapFragment mapFragment;
    GoogleMap map;
    // My position as sent to the server; null until a fix, so no made-up position is sent.
    String lat, lng;
    /**
     * Each list is replaced by the response's list on every load, and a new adapter is built
     * around it; the empty ArrayLists here only hold until the first reply.
     */
    List<FirstListModel.UserDetail> friendList = new ArrayList<>();
    List<SaftySearchUserModel.UserDetail> searchList = new ArrayList<>();
    List<InviteFriendListModel.UserDetail> requestList = new ArrayList<>();
    SaftyAdapter saftyAdapter;
    SaftyInviteFriendAdapter inviteFriendAdapter;
    SaftyInviteFriendListAdapter inviteFriendListAdapter;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safty);
        // One Retrofit service instance is kept for every call on this screen.
        apiInterface = ApiUtils.getAPIService();
        // Same permission request as HomeFragment, code 1000. The answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            // If either permission is missing, both are requested together.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            }
        }
        // loadCircle starts its network calls at once. It waits neither for the map nor for a
        // location fix.
        inItView();
        loadCircle();
    }

    private void inItView() {
        backIv = findViewById(R.id.backIv);
        inviteBtn = findViewById(R.id.inviteBtn);
        joinCircleBtn = findViewById(R.id.joinCircleBtn);
        searchTv = findViewById(R.id.searchTv);
        searchEt = findViewById(R.id.searchEt);
        friendRecycler = findViewById(R.id.friendRecycler);
        // Friends scroll sideways, while search results and requests scroll vertically.
        friendRecycler.setLayoutManager(new LinearLayoutManager(SaftyActivity.this, LinearLayoutManager.HORIZONTAL, false));
        searchRecycler = findViewById(R.id.searchRecycler);
        searchRecycler.setLayoutManager(new LinearLayoutManager(SaftyActivity.this));
        requestRecycler = findViewById(R.id.requestRecycler);
        requestRecycler.setLayoutManager(new LinearLayoutManager(SaftyActivity.this));
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWithMyPosition(InviteFriendActivity.class);
            }
        });
        joinCircleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWithMyPosition(JoinCircleActivity.class);
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search text is trimmed, and a blank entry only shows a toast.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    Toast.makeText(SaftyActivity.this, "Enter a mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    searchUser(searchEt.getText().toString().trim());
                }
            }
        });
        // The map fragment is declared in the layout, so it is looked up by id rather than added.
        // getMapAsync later calls onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /** Opens the screen with my position as "lat"/"lng" extras, or with none before a fix. */
    private void openWithMyPosition(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // getCurrentLocation sets lat and lng together, so checking lat alone is enough.
        if (lat != null) {
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
        }
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map must be set before getCurrentLocation, whose listener draws on it.
        map = googleMap;
        getCurrentLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, the location is read now if the map is already there; otherwise
        // onMapReady reads it.
        if (requestCode == 1000 && map != null) {
            getCurrentLocation();
        }
    }

    private void getCurrentLocation() {
        // Asks the fused provider for its last known location only; no updates are subscribed, so
        // the position is read once per call.
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Returns silently when neither fine nor coarse location is granted, as HomeFragment does.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Null when the device has no recent fix: nothing is drawn or sent.
                        if (location != null) {
                            // Coordinates are kept as strings because every API call here takes
                            // them that way; Double.toString gives forms such as 12.9716.
                            lat = String.valueOf(location.getLatitude());
                            lng = String.valueOf(location.getLongitude());
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Each successful read adds another "Me" marker without clearing
                            // earlier ones. Zoom 16 shows a few streets around the point.
                            map.addMarker(new MarkerOptions().position(latLng).title("Me"));
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                            // Called only after a fix, so this path never logs a null position.
                            shareMyLocation();
                        }
                    }
                });
    }

    private void shareMyLocation() {
        // The invite code from Config identifies me in the log; when it is empty the device id is
        // used instead.
        String uniqCode = Config.getInvitecode();
        if (TextUtils.isEmpty(uniqCode)) {
            uniqCode = Config.getDevicId();
        }
        // Posts action "SafetyMapLog" with that code, my stored number, my position and the fixed
        // type "user", which trackFriend also sends. The reply is only logged.
        apiInterface.saftyMApLocation("SafetyMapLog", uniqCode, Config.getMobNo(), lat, lng, "user").enqueue(new Callback<SaftyMyMapLocation>() {
            @Override
            public void onResponse(Call<SaftyMyMapLocation> call, Response<SaftyMyMapLocation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("safety", "onResponse: " + response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<SaftyMyMapLocation> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Loads the circle and the requests. Nothing sets Config.getUserID() at login, so when it is
     * empty my user id is first found by searching my own mobile number.
     */
    private void loadCircle() {
        if (TextUtils.isEmpty(Config.getUserID())) {
            findMyUserId();
        } else {
            getFriendList();
            getRequestList();
        }
    }

    /**
     * Uses the same mobile search as the search box and looks through the results for my own
     * number.
     */
    private void findMyUserId() {
        apiInterface.inviteFriendApi(Config.getMobNo()).enqueue(new Callback<SaftySearchUserModel>() {
            @Override
            public void onResponse(Call<SaftySearchUserModel> call, Response<SaftySearchUserModel> response) {
                if (response.isSuccessful()) {
                    try {
                        // The search matches parts of numbers, so only the exact number is mine.
                        for (SaftySearchUserModel.UserDetail detail : response.body().getUserDetail()) {
                            if (Config.getMobNo().equals(detail.getMobileNumber())) {
                                // Storing the id in Config lets later calls on this screen, and
                                // any later loadCircle, skip this search.
                                Config.setUserID(detail.getUserId());
                                break;
                            }
                        }
                        // If no result matches exactly, the id stays empty and neither list loads.
                        // Only the next onCreate, through loadCircle, searches again.
                        if (!TextUtils.isEmpty(Config.getUserID())) {
                            getFriendList();
                            getRequestList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaftySearchUserModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Fetches the circle for my user id. A null body or list throws inside the try and is printed,
     * and the previous adapter stays.
     */
    private void getFriendList() {
        apiInterface.getFriendList(Config.getUserID()).enqueue(new Callback<FirstListModel>() {
            @Override
            public void onResponse(Call<FirstListModel> call, Response<FirstListModel> response) {
                if (response.isSuccessful()) {
                    try {
                        friendList = response.body().getFriendList();
                        saftyAdapter = new SaftyAdapter(SaftyActivity.this, friendList);
                        // The listener is set before the adapter is attached, so the first tap
                        // already reaches trackFriend.
                        saftyAdapter.onClick(new FriensListOnClick() {
                            @Override
                            public void onClick(int position, int viewId, FirstListModel.UserDetail friend) {
                                trackFriend(friend.getUserId());
                            }
                        });
                        friendRecycler.setAdapter(saftyAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<FirstListModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Sends two independent calls. One posts action "Tracking" with the friend id, the type "user"
     * and my lat/lng, which are null before a fix. The other fetches that friend's history with
     * action "TrackingHistory" and draws it.
     */
    private void trackFriend(String friendId) {
        apiInterface.friendTracking("Tracking", friendId, "user", lat, lng).enqueue(new Callback<TrackFriendModel>() {
            @Override
            public void onResponse(Call<TrackFriendModel> call, Response<TrackFriendModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("safety", "onResponse: " + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TrackFriendModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
        apiInterface.trackingHistory("TrackingHistory", friendId).enqueue(new Callback<TrackingHistoryModel>() {
            @Override
            public void onResponse(Call<TrackingHistoryModel> call, Response<TrackingHistoryModel> response) {
                if (response.isSuccessful()) {
                    try {
                        List<TrackingHistoryModel.UserDatum> history = response.body().getUserData();
                        // An empty history leaves the current map as it is and shows the server's
                        // message.
                        if (history.isEmpty()) {
                            Toast.makeText(SaftyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // clear() also removes my own "Me" marker, so after a friend tap only that
                        // friend's points remain.
                        map.clear();
                        map.setInfoWindowAdapter(new InfoWndowSaftyHistory(SaftyActivity.this));
                        // The server sends the points oldest first, so the last one is the latest.
                        LatLng latest = null;
                        for (TrackingHistoryModel.UserDatum datum : history) {
                            // For a history of points A, B and C, three markers are added and
                            // latest ends as C. If Double.parseDouble meets a malformed
                            // coordinate, the catch stops the drawing there: the earlier markers
                            // stay and the camera does not move.
                            latest = new LatLng(Double.parseDouble(datum.getLatitude()), Double.parseDouble(datum.getLongitude()));
                            Marker marker = map.addMarker(new MarkerOptions().position(latest));
                            // Each marker's tag holds its own UserDatum, so a marker can be traced
                            // back to its history entry.
                            marker.setTag(datum);
                        }
                        // latest cannot be null here, because the empty case returned above.
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latest, 16));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrackingHistoryModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Searches users by mobile number with the same endpoint findMyUserId uses; each reply
     * replaces the results list.
     */
    private void searchUser(String mobile) {
        apiInterface.inviteFriendApi(mobile).enqueue(new Callback<SaftySearchUserModel>() {
            @Override
            public void onResponse(Call<SaftySearchUserModel> call, Response<SaftySearchUserModel> response) {
                if (response.isSuccessful()) {
                    try {
                        searchList = response.body().getUserDetail();
                        // An empty result still replaces the adapter, so old results disappear
                        // along with the toast.
                        if (searchList.isEmpty()) {
                            Toast.makeText(SaftyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        inviteFriendAdapter = new SaftyInviteFriendAdapter(SaftyActivity.this, searchList);
                        inviteFriendAdapter.onClick(new InviteOnClick() {
                            @Override
                            public void onClick(int position, int viewId, SaftySearchUserModel.UserDetail user) {
                                // A tap on a result sends the connect request straight away.
                                connectFriend(user.getUserId());
                            }
                        });
                        searchRecycler.setAdapter(inviteFriendAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaftySearchUserModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    private void connectFriend(String receiverId) {
        // Sends my id, the receiver's id, my lat/lng (null before a fix) and an empty last field.
        apiInterface.connectFriendApi(Config.getUserID(), receiverId, lat, lng, "").enqueue(new Callback<InviteFriendModel>() {
            @Override
            public void onResponse(Call<InviteFriendModel> call, Response<InviteFriendModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(SaftyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // A sent request shows in the request list.
                    getRequestList();
                }
            }

            @Override
            public void onFailure(Call<InviteFriendModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Fetches the requests involving my user id. Each reply builds a new adapter whose taps go to
     * respondRequest.
     */
    private void getRequestList() {
        apiInterface.requestRequestList(Config.getUserID()).enqueue(new Callback<InviteFriendListModel>() {
            @Override
            public void onResponse(Call<InviteFriendListModel> call, Response<InviteFriendListModel> response) {
                if (response.isSuccessful()) {
                    try {
                        requestList = response.body().getUserDetail();
                        // The adapter gets the tapped view's id so that one listener can serve
                        // both buttons.
                        inviteFriendListAdapter = new SaftyInviteFriendListAdapter(SaftyActivity.this, requestList);
                        inviteFriendListAdapter.onClick(new RequestResponceOnClick() {
                            @Override
                            public void onClick(int position, int viewId, InviteFriendListModel.UserDetail request) {
                                // The adapter passes the tapped view's id: inviteTv accepts ("1"),
                                // declinTv declines ("2").
                                if (viewId == R.id.inviteTv) {
                                    respondRequest(request.getUserId(), "1");
                                } else if (viewId == R.id.declinTv) {
                                    respondRequest(request.getUserId(), "2");
                                }
                            }
                        });
                        requestRecycler.setAdapter(inviteFriendListAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<InviteFriendListModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Posts my id, the other user's id and the chosen status, "1" to accept or "2" to decline, as
     * mapped in getRequestList.
     */
    private void respondRequest(String requesterId, String responseStatus) {
        apiInterface.friendRequestResponce(Config.getUserID(), requesterId, responseStatus).enqueue(new Callback<ResponceStatusModel>() {
            @Override
            public void onResponse(Call<ResponceStatusModel> call, Response<ResponceStatusModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(SaftyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both lists reload whenever the server replies, even with a non-2xx status or an
                // empty body, because accepting a request can change the circle as well as the
                // request list.
                getFriendList();
                getRequestList();
            }

            @Override
            public void onFailure(Call<ResponceStatusModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }
}
