/*
 * Builds a read-only property card from string extras in the launching Intent and offers two
 * actions: dialling the owner and asking for a visit. The visit request posts action
 * "PropertyAppointment" with the stored mobile number and the property's id, coordinates and
 * address. It then shows a dialog whose OK closes the screen; any other outcome, failure included,
 * toasts try_again.
 */
package com.mimevel.rangouser.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

/**
 * Shows a property taken from the Intent extras HomeFragment puts (under the job screen's keys:
 * "qualification" is the property type, "shift" the location, "job_type" the price, "job_slry"
 * the facing, "preferred_experience" the bedrooms and "location" the description), and lets the
 * user call the owner or ask for a visit.
 */
public class PropertyAppointmentActivity extends AppCompatActivity {

    CircleImageView userAvtar;
    TextView nameTv, subCatTv, typeTv, propertyLocationTv, priceTv, facingTv, bedroomsTv, descriptionTv,
            requestVisit, callNow;
    /**
     * Set on each visit request rather than in onCreate; only propertyAppointmentApi uses it.
     */
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_appointment);
        userAvtar = findViewById(R.id.userAvtar);
        nameTv = findViewById(R.id.nameTv);
        subCatTv = findViewById(R.id.subCatTv);
        typeTv = findViewById(R.id.typeTv);
        propertyLocationTv = findViewById(R.id.propertyLocationTv);
        priceTv = findViewById(R.id.priceTv);
        facingTv = findViewById(R.id.facingTv);
        bedroomsTv = findViewById(R.id.bedroomsTv);
        descriptionTv = findViewById(R.id.descriptionTv);
        requestVisit = findViewById(R.id.requestVisit);
        callNow = findViewById(R.id.callNow);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_user);
        // The photo extra is a path appended to Constant.BASE_URL + Constant.API. With no extra,
        // Java string concatenation puts the text "null" at the end of the URL.
        Glide.with(this).applyDefaultRequestOptions(options).load(Constant.BASE_URL + Constant.API + getIntent().getStringExtra("photo")).into(userAvtar);

        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile_number")));
                startActivity(intent);
            }
        });
        requestVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are read from the same Intent at tap time, and id, lat, lng and
                // address are passed on unchecked.
                propertyAppointmentApi(getIntent().getStringExtra("id"), getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"), getIntent().getStringExtra("address"));
            }
        });

        // Prefixing "" makes a missing extra display as the text "null", not as an empty view.
        nameTv.setText("" + getIntent().getStringExtra("vendor_name"));
        subCatTv.setText("" + getIntent().getStringExtra("sub_cat_name"));
        typeTv.setText("" + getIntent().getStringExtra("qualification"));
        propertyLocationTv.setText("" + getIntent().getStringExtra("shift"));
        priceTv.setText("" + getIntent().getStringExtra("job_type"));
        facingTv.setText("" + getIntent().getStringExtra("job_slry"));
        bedroomsTv.setText("" + getIntent().getStringExtra("preferred_experience"));
        descriptionTv.setText("" + getIntent().getStringExtra("location"));
    }

    private void propertyAppointmentApi(String id, String lat, String lng, String address) {
        apiInterface = ApiUtils.getAPIService();
        apiInterface.propertyAppointment("PropertyAppointment", Config.getMobNo(), id, lat, lng, address).
                enqueue(new Callback<BookingModel>() {
                    @Override
                    public void onResponse(Call<BookingModel> call, Response<BookingModel> response) {
                        // All three conditions must hold for the dialog: a 2xx reply, a non-null
                        // body and the status "Success". The status is compared from the literal
                        // side, so a null status falls through to the toast.
                        if (response.isSuccessful() && response.body() != null && "Success".equals(response.body().getStatus())) {
                            Log.e("resdponce", "onResponse: " + response.body().getStatus());
                            showdialogbox("Request Sent", "Your visit request has been sent to the owner.");
                        } else {
                            Toast.makeText(PropertyAppointmentActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingModel> call, Throwable t) {
                        Log.e("responce", "onResponse: error");
                        Toast.makeText(PropertyAppointmentActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Inflates success_dialog with the given title and message. OK finishes the activity.
     */
    public void showdialogbox(String title, String body) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(PropertyAppointmentActivity.this);
        // Inflated with a null parent because the dialog supplies its own container.
        final View v1 = getLayoutInflater().inflate(R.layout.success_dialog, null);
        builder.setView(v1);
        // Cancelable, so back or a tap outside closes only the dialog and leaves this screen open,
        // unlike OK.
        builder.setCancelable(true);
        TextView oktv = v1.findViewById(R.id.oktv);
        TextView formSucces = v1.findViewById(R.id.formsuccess);
        TextView successTv = v1.findViewById(R.id.success);
        successTv.setText(title);
        formSucces.setText(body);
        oktv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // show() builds and displays the dialog in one step; no reference is kept, so only OK,
        // back or an outside tap ends it.
        builder.show();
    }
}
