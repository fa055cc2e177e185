/*
 * Shows the user's ongoing bookings as a list loaded from the server, and opens the chat for a
 * booking when its row is tapped. onCreateView inflates the layout and calls inItView. inItView
 * wires the views and pull-to-refresh, then starts the first load. Each load, in onGoing, shows
 * the progress bar and sends the "OngoingUserBooking" request with the user's mobile number. When
 * the answer comes, the callback sets the no-data text and builds a new adapter whose click
 * handler swaps in CheatFragment with the booking id.
 */
package com.mimevel.rangouser.fragment.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.chat.ChatListAdapter;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.listners.OnBookingClick;
import com.mimevel.rangouser.models.OnGoingModel;
import com.mimevel.rangouser.models.UserBookingModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatListFragment extends Fragment {

    /**
     * Root of the inflated layout. inItView, onGoing and the callbacks look up children and the
     * toast context through it, so it must be set before any of them runs.
     */
    View view;

    TextView nodataFoundTv;
    RecyclerView recycler;
    ChatListAdapter adapter;
    List<UserBookingModel.UserBooking> list = new ArrayList<>();

    /**
     * Points at the list from the latest successful answer; each new adapter is built over it.
     */
    List<OnGoingModel.OngoingBooking> ongoingList = new ArrayList<>();
    SwipeRefreshLayout pullToRefresh;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        view = inflater.inflate(R.layout.chat_fragment, container, false);
        inItView();
        return view;
    }

    private void inItView() {
        nodataFoundTv = view.findViewById(R.id.nodataFoundTv);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        pullToRefresh = view.findViewById(R.id.swiperefresh);
        // A pull starts a fresh load through the same onGoing path as the first load.
        pullToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        onGoing();
                        // This runs right after the request is queued, not when the answer
                        // arrives, so the swipe spinner hides at once and the progress bar alone
                        // shows the load.
                        pullToRefresh.setRefreshing(false);
                    }
                }
        );

        // The first load runs as soon as the views are wired; later loads come only from
        // pull-to-refresh.
        onGoing();
    }

    private void onGoing() {
        // The same view is looked up on every load; the callbacks below hide it again.
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Call<OnGoingModel> call =
                ApiUtils.getAPIService().getOnGoingBooking("OngoingUserBooking", Config.getMobNo());
        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new Callback<OnGoingModel>() {
            @Override
            public void onResponse(Call<OnGoingModel> call, Response<OnGoingModel> response) {
                // Any answer or failure hides the progress bar; an error is told to the user.
                progressBar.setVisibility(View.GONE);
                // Only HTTP 2xx answers are read; any other status shows the retry toast and
                // leaves the list unchanged.
                if (response.isSuccessful()) {
                    // A null body throws here. The exception is printed, and the old rows and
                    // no-data text stay as they were.
                    try {
                        Log.e("onResponse", "onResponse: " + response.body().getOngoingBooking().size());
                        // This empties the list object the previous adapter holds; the next lines
                        // then point the field at the new list.
                        ongoingList.clear();

                        // An empty answer shows the no-data text but still installs an adapter
                        // over the empty list, so old rows disappear. For example, 0 bookings
                        // shows the text and 3 bookings hides it.
                        if (response.body().getOngoingBooking().size() == 0) {
                            nodataFoundTv.setVisibility(View.VISIBLE);
                        } else {
                            nodataFoundTv.setVisibility(View.GONE);
                        }

                        ongoingList = response.body().getOngoingBooking();
                        // A new adapter is made on every load, so the click handler below must be
                        // attached to each one.
                        adapter = new ChatListAdapter(getActivity(), ongoingList);
                        recycler.setAdapter(adapter);

                        adapter.OnItemClick(new OnBookingClick() {
                            @Override
                            public void onClick(int position, int viewId, OnGoingModel.OngoingBooking booking) {
                                // The "bookingId" key must match the one CheatFragment reads in
                                // onCreateView, or the chat opens without a booking.
                                CheatFragment fragment = new CheatFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("bookingId", booking.getBookingId());
                                fragment.setArguments(bundle);
                                // Replacing the content of chatFrameHolder and adding the change
                                // to the back stack lets Back return to this list.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.chatFrameHolder, fragment).addToBackStack(null).commit();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OnGoingModel> call, Throwable t) {
                // Network or parsing failures end up here; the list keeps its previous rows.
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
