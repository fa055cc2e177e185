/*
 * Lists the user's appointments. On creation it wires the back button and a vertical list, then
 * asks the server with the "MyAppoinment" action and the stored mobile number. A progress bar
 * covers the wait, and every outcome hides it. A successful answer replaces the list and attaches
 * a new MyAppointmentAdapter; anything else leaves the list empty and shows a retry toast. Nothing
 * reloads the list after this first request.
 */
package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.MyAppointmentAdapter;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.PropartyAppontmentModel;
import com.mimevel.rangouser.models.enquiry.EnquiryLstModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAppointmentActivity extends AppCompatActivity {

    RecyclerView recycler;
    ProgressBar progressBar;
    private ImageView back;
    List<PropartyAppontmentModel.MyAppoinment> list = new ArrayList<>();
    MyAppointmentAdapter adapter;

    /**
     * Holds the list last received from the server; each successful answer replaces the reference,
     * and that same reference is passed to the adapter.
     */
    List<EnquiryLstModel.MyAppoinment> appoinmentslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        inItView();
    }

    /**
     * The layout manager is set before loading, since RecyclerView shows nothing without one once
     * the adapter arrives.
     */
    private void inItView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(MyAppointmentActivity.this));
        loadAppointments();
    }

    /**
     * Shows the progress bar and then requests the appointments. The answer or a failure hides the
     * bar again.
     */
    private void loadAppointments() {
        // Looked up here rather than in inItView; both callbacks use this field to hide the bar
        // again.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        // FirebaseInstanceId.getToken() returns null until a token has been generated; the token
        // is only used for the log line below.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Only report whether a token exists; the token itself is not logged.
        Log.e("onTokenRefresh", "onTokenRefresh: "+ (token != null ? "available" : "null") );
        apiInterface.getAppointMent("MyAppoinment", Config.getMobNo()).enqueue(new Callback<EnquiryLstModel>() {
            @Override
            public void onResponse(Call<EnquiryLstModel> call, Response<EnquiryLstModel> response) {
                // A non-2xx response hides the spinner, leaves the list empty and says so.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    // A null body throws inside this try after the spinner is hidden, and the
                    // user is told.
                    try {
                        appoinmentslist = response.body().getMyAppoinment();
                        // A new adapter is built for each answer rather than updating an existing
                        // one.
                        adapter = new MyAppointmentAdapter(MyAppointmentActivity.this,appoinmentslist);
                        recycler.setAdapter(adapter);
                    }catch (Exception e){
                        e.printStackTrace();
                        // This toast covers a null body or any other error raised while building
                        // the list.
                        Toast.makeText(MyAppointmentActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyAppointmentActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EnquiryLstModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(MyAppointmentActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
