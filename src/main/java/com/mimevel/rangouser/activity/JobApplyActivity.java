/*
 * Shows one job's details and lets the user phone the poster or apply. Every displayed value, the
 * photo path, the phone number and the fields sent when applying are read from extras of the
 * starting intent. Applying sends a "JobApplication" request with the stored mobile number. Only a
 * body whose status is "Success" opens a dialog, and its OK button closes the screen; any other
 * outcome shows a retry toast and keeps the screen open.
 */
package com.mimevel.rangouser.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.models.BookingModel;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobApplyActivity extends AppCompatActivity {

    CircleImageView userAvtar;
    TextView locationTv,nameTv,subCatTv,qualificationTv,shiftTv,job_typeTv,job_slryTv,preferred_experienceTv,
    applyNow,callNow;
    APIInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_vendor_profile);
        userAvtar = findViewById(R.id.userAvtar);
        nameTv = findViewById(R.id.nameTv);
        // subCatTv is bound to the view with id chargeTv, so the sub category name appears in that
        // view.
        subCatTv = findViewById(R.id.chargeTv);
        qualificationTv = findViewById(R.id.qualificationTv);
        shiftTv = findViewById(R.id.shiftTv);
        job_typeTv = findViewById(R.id.job_typeTv);
        job_slryTv = findViewById(R.id.job_slryTv);
        preferred_experienceTv = findViewById(R.id.preferred_experienceTv);
        applyNow = findViewById(R.id.applyNow);
        callNow = findViewById(R.id.callNow);
        locationTv = findViewById(R.id.locationTv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_user);
        // The photo URL is BASE_URL + API + the "photo" extra; the placeholder icon shows while it
        // loads, and Glide ties the request to this activity's lifecycle.
        Glide.with(this).applyDefaultRequestOptions(options).load(Constant.BASE_URL + Constant.API + getIntent().getStringExtra("photo")).into(userAvtar);

        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A missing "mobile_number" extra gives the URI "tel:null".
                intent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile_number")));
                startActivity(intent);
            }
        });
        applyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras are read again on every tap, and each tap sends a new request with the
                // same values.
                jobApplyApi(getIntent().getStringExtra("id"),getIntent().getStringExtra("lat"),getIntent().getStringExtra("lng"),getIntent().getStringExtra("address"));
            }
        });

        // Prefixing "" makes a missing extra show as the text "null" instead of passing null to
        // setText.
        nameTv.setText(""+getIntent().getStringExtra("vendor_name"));
        subCatTv.setText(""+getIntent().getStringExtra("sub_cat_name"));
        qualificationTv.setText(""+getIntent().getStringExtra("qualification"));
        shiftTv.setText(""+getIntent().getStringExtra("shift"));
        job_typeTv.setText(""+getIntent().getStringExtra("job_type"));
        job_slryTv.setText(""+getIntent().getStringExtra("job_slry"));
        preferred_experienceTv.setText(""+getIntent().getStringExtra("preferred_experience"));
        locationTv.setText(""+getIntent().getStringExtra("location"));
    }

    private void jobApplyApi(String id, String lat, String lng, String address) {
        apiInterface = ApiUtils.getAPIService();
        apiInterface.applyJobApi("JobApplication", Config.getMobNo(), id,lat,lng,address).
                enqueue(new Callback<BookingModel>() {
                    @Override
                    public void onResponse(Call<BookingModel> call, Response<BookingModel> response) {
                        // The success dialog appears only when the server reports "Success".
                        if (response.isSuccessful() && response.body() != null && "Success".equals(response.body().getStatus())) {
                            Log.e("resdponce", "onResponse: "+response.body().getStatus());
                            showdialogbox("Applyed Successfully","You have Successfully Applyed this Job.");
                        } else {
                            // Reached on a non-2xx answer, an empty body, or any status other than
                            // "Success". A refusal from the server therefore looks the same to the
                            // user as a network failure.
                            Toast.makeText(JobApplyActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingModel> call, Throwable t) {
                        Log.e("responce", "onResponse: error");
                        Toast.makeText(JobApplyActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Builds the dialog from the success_dialog layout, filling only its title and body texts.
     */
    public void showdialogbox(String title, String body) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(JobApplyActivity.this);
        final View v1 = getLayoutInflater().inflate(R.layout.success_dialog, null);
        builder.setView(v1);
        // Back or a tap outside dismisses only the dialog and leaves the job screen open; only OK
        // closes the activity.
        builder.setCancelable(true);
        EditText inviteCode = v1.findViewById(R.id.inviteCode);
        TextView joinCircleTv = v1.findViewById(R.id.joinCircle);
        TextView oktv = v1.findViewById(R.id.oktv);
        TextView formSucces = v1.findViewById(R.id.formsuccess);
        TextView successTv = v1.findViewById(R.id.success);
        successTv.setText(title);
        formSucces.setText(body);
        oktv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes the whole job screen, and the dialog goes with the activity's
                // window.
                finish();
            }
        });
        builder.show();
    }
}
