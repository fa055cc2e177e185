/*
 * Shows the server's notifications in a vertical RecyclerView, with a back button in the toolbar.
 * getNotification runs once from onCreate, after the layout manager is set. A successful response
 * replaces the list field and installs a new NotificationAdapter over it.
 */
package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.notification.NotificationAdapter;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.models.notification.NotificationModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the notifications, fetched once with action "GetNotification".
 */
public class NotificationActivity extends AppCompatActivity {

    RecyclerView recycler;
    ProgressBar progressBar;
    ImageView back;
    NotificationAdapter adapter;
    List<NotificationModel.AllNotification> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recycler = findViewById(R.id.recycler);
        // The layout manager is set before any adapter arrives; a RecyclerView with no layout
        // manager lays out no items.
        recycler.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        getNotification();
    }

    private void getNotification() {
        // progressBar is bound here rather than in onCreate. getNotification is its only caller,
        // so the binding always happens before the bar is used.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Call<NotificationModel> call = ApiUtils.getAPIService().getNotification("GetNotification");
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                if (response.isSuccessful()) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // The response's list is used as is, and the empty ArrayList created at
                        // declaration is dropped.
                        list = response.body().getAllNotification();
                        adapter = new NotificationAdapter(NotificationActivity.this, list);
                        recycler.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
            }
        });
    }
}
