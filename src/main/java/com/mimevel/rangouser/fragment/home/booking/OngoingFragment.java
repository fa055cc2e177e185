/*
 * Fetches ongoing bookings from the API into a vertical RecyclerView and lets the user reload them
 * by pulling down. onCreateView inflates the layout and calls inItView, which sets the layout
 * manager, registers the refresh listener and runs the first onGoing load. Each onGoing call shows
 * a progress bar and enqueues an asynchronous Retrofit request. Its callback hides the bar and
 * then swaps in a new OnGoingAdapter on success, or shows a try-again toast otherwise.
 */
package com.mimevel.rangouser.fragment.home.booking;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.OnGoingAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.OnGoingModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OngoingFragment extends Fragment {

    View view;
    RecyclerView recycler;
    OnGoingAdapter adapter;
    ProgressBar progressBar;
    SwipeRefreshLayout pullToRefresh;
    /**
     * Holds whichever list the current adapter was built from and is replaced by each successful
     * response.
     */
    List<OnGoingModel.OngoingBooking> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ongoing_fragment, container, false);
        inItView();
        return view;
    }

    private void inItView() {
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        pullToRefresh = view.findViewById(R.id.swiperefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onGoing();
                // This clears the pull-to-refresh spinner at once, before the request started
                // above finishes, so the progress bar shown by onGoing is the only loading sign
                // during a refresh.
                pullToRefresh.setRefreshing(false);
            }
        });
        onGoing();
    }

    private void onGoing() {
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        // Only whether a push token exists is logged, not the token itself
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("onTokenRefresh", "onTokenRefresh: " + (token != null ? "token available" : "null"));
        // Config.getMobNo() is read each time this runs, so a refresh sends whatever value it
        // returns at that moment.
        Call<OnGoingModel> call = apiInterface.getOnGoingBooking("OngoingUserBooking", Config.getMobNo());
        call.enqueue(new Callback<OnGoingModel>() {
            @Override
            public void onResponse(Call<OnGoingModel> call, Response<OnGoingModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // clear() empties the list object the current adapter was built from, and
                        // only then does the field point at the list from the new response.
                        list.clear();
                        list = response.body().getOngoingBooking();
                        // A fresh adapter on each response means a pull-to-refresh rebuilds the
                        // whole list instead of merging rows into it.
                        adapter = new OnGoingAdapter(getActivity(), list);
                        recycler.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any status outside 200–299 ends here, with the earlier adapter left in
                    // place.
                    Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OnGoingModel> call, Throwable t) {
                // Called on a network error or an unparseable body, and it ends the same way as a
                // bad HTTP status.
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();

            }
        });
    }

}
