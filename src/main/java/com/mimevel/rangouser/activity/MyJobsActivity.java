/*
 * Lists the jobs the user has applied to and reloads them on pull-to-refresh. Each load shows a
 * progress bar and sends a "MyJob" request with the stored mobile number, and every outcome hides
 * the bar. A successful answer becomes the new list with a fresh MyJobsAdapter; errors show a
 * retry toast. The list field is shared across loads, so one load's clear() empties the list
 * object handed to the previous adapter.
 */
package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.MyJobsAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.MyJobsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobsActivity extends AppCompatActivity {

    RecyclerView recycler;
    ProgressBar progressBar;
    ImageView back;
    List<MyJobsModel.MyAppliedJob> list = new ArrayList<>();
    MyJobsAdapter adapter;
    SwipeRefreshLayout pullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jobs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar from the layout serves as this activity's action bar.
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        inItView();
    }

    private void inItView() {
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(MyJobsActivity.this));
        pullToRefresh = findViewById(R.id.swiperefresh);
        // Pulling down starts a new load. Overlapping loads are not prevented, and each successful
        // answer replaces the adapter as it arrives.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMyJobs();
                // The swipe spinner is stopped right after the request is queued, not when the
                // answer arrives; the progress bar shows the wait instead.
                pullToRefresh.setRefreshing(false);
            }
        });
        loadMyJobs();
    }

    /**
     * Called on first load and on every refresh. It finds the progress bar again and shows it until
     * the answer or a failure arrives.
     */
    private void loadMyJobs() {
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Only report whether a token exists; the token itself is not logged.
        Log.e("onTokenRefresh", "onTokenRefresh: "+ (token != null ? "available" : "null") );
        apiInterface.myJobsApi("MyJob", Config.getMobNo()).enqueue(new Callback<MyJobsModel>() {
            @Override
            public void onResponse(Call<MyJobsModel> call, Response<MyJobsModel> response) {
                // A non-2xx response hides the spinner, says so and leaves the current adapter in
                // place.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // Clears the list object the previous load passed to its adapter; on the
                        // first load this is the initial empty list.
                        list.clear();
                        // A null body throws here after the spinner is hidden. The previous
                        // adapter stays attached and shows its now empty list.
                        list = response.body().getMyAppliedJob();
                        // Setting a new adapter redraws the whole list instead of notifying the
                        // old adapter of changes.
                        adapter = new MyJobsAdapter(MyJobsActivity.this, list);
                        recycler.setAdapter(adapter);
                    }catch (Exception e){
                        e.printStackTrace();
                        // The adapter is null until a first load succeeds, hence the check before
                        // notifying.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        Toast.makeText(MyJobsActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The list is not cleared on this path, so the previous jobs stay on screen.
                    Toast.makeText(MyJobsActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MyJobsModel> call, Throwable t) {
                // Network failures also leave the previous jobs shown.
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(MyJobsActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
