/*
 * Fetches booking history from the API and shows it in a vertical RecyclerView. onCreateView
 * inflates the layout and calls inItView, which attaches a LinearLayoutManager and starts
 * loadHistory. loadHistory shows a progress bar and enqueues an asynchronous Retrofit call. The
 * callback hides the bar in every case; a successful body replaces the list and gets a fresh
 * UserBookingAdapter, while any failure shows a short try-again toast.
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

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.UserBookingAdapter;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.UserBookingModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment {

    View view;
    RecyclerView recycler;
    UserBookingAdapter adapter;
    ProgressBar progressBar;
    /**
     * Starts empty, and each successful response replaces it rather than adding to it.
     */
    List<UserBookingModel.UserBooking> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.history_fragment, container, false);
        inItView();
        return view;
    }

    private void inItView() {
        recycler = view.findViewById(R.id.recycler);
        // A RecyclerView lays out no rows without a layout manager, so this has to be set before
        // any adapter can show anything.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadHistory();
    }

    private void loadHistory() {
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        Call<UserBookingModel> call = ApiUtils.getAPIService().getBookingHistory("UserBooking", Config.getMobNo());
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure back on the main thread, which is why both callbacks can touch
        // views directly.
        call.enqueue(new Callback<UserBookingModel>() {
            @Override
            public void onResponse(Call<UserBookingModel> call, Response<UserBookingModel> response) {
                // Hidden before the success check so the spinner stops on every HTTP response,
                // error codes included.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A null body makes getUserBooking throw here. The list keeps whatever it
                    // showed before, and the user is told.
                    try {
                        list = response.body().getUserBooking();
                        // A new adapter is built on each load instead of updating the old one, so
                        // the rows shown match exactly this response's list.
                        adapter = new UserBookingAdapter(getActivity(), list);
                        recycler.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any status outside 200–299, for example 500, lands here, and the rows from
                    // an earlier load stay on screen.
                    Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserBookingModel> call, Throwable t) {
                // Reached when no usable HTTP response arrives, such as a network error or a body
                // Gson can't parse, and it ends the same way as a bad status.
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
