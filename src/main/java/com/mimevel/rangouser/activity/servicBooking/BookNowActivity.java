/*
 * Collects the time window, date and address for booking one vendor's service, and sends the
 * booking to the server. Vendor name, service title, charge and photo come from the launching
 * intent; inItView fills the header and wires the book button, and onCreate adds the time fields,
 * the horizontal date picker and the prefilled address. The picker reports each choice through
 * onDateSelected, which stores it in the shared date field that the book click later reads.
 * Tapping book checks that the times and address are present, then bookingApi sends them via
 * Retrofit. A "Success" status opens a dialog whose OK closes the screen; any other result shows a
 * retry toast.
 */
package com.mimevel.rangouser.activity.servicBooking;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.customWigits.SuccessButton.MyLoadingButton;
import com.mimevel.rangouser.models.BookingModel;
import com.mimevel.rangouser.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookNowActivity extends AppCompatActivity  implements DatePickerListener {
    CircleImageView avtar;
    TextView nameTv,offerServiceTv,priseTv,fromeTv,toTv;
    AppCompatButton bookNow;
    MyLoadingButton myLoadingButton;
    ImageView back;
    /**
     * Holds the picker's last choice as Joda DateTime.toString() text, which is ISO 8601 with time
     * and zone. It stays null until onDateSelected runs, and is passed unchanged to bookingApi.
     */
    String date;
    EditText Address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_now);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // inItView runs before fromeTv, toTv and Address are looked up. This works because its
        // click listener reads them only when tapped, after onCreate has assigned them.
        inItView();
        back=findViewById(R.id.back);
        fromeTv=findViewById(R.id.fromeTv);
        toTv=findViewById(R.id.toTv);
        Address=findViewById(R.id.Address);
        // If the extra is missing, setText(null) leaves the field empty, so the address check
        // blocks booking until the user types one.
        Address.setText(getIntent().getStringExtra("user_curr_address"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fromeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same TextView whose text the book click later validates and sends as
                // fromTime.
                Util.getTime(BookNowActivity.this,fromeTv);
            }
        });
        toTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.getTime(BookNowActivity.this,toTv);
            }
        });
        HorizontalPicker picker = (HorizontalPicker) findViewById(R.id.datePicker);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // initialize it and attach a listener
        picker
                .setListener(this)
                .setDays(120)
                .setOffset(7)
                .setDateSelectedColor(Color.DKGRAY)
                .setDateSelectedTextColor(Color.WHITE)
                .setMonthAndYearTextColor(Color.DKGRAY)
                .setTodayButtonTextColor(getResources().getColor(R.color.colorPrimary))
                .setTodayDateTextColor(getResources().getColor(R.color.colorPrimary))
                .setTodayDateBackgroundColor(Color.GRAY)
                .setUnselectedDayTextColor(Color.DKGRAY)
                .setDayOfWeekTextColor(Color.DKGRAY)
                .setUnselectedDayTextColor(getResources().getColor(R.color.primaryTextColor))
                .showTodayButton(false)
                .init();
        picker.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Starts the picker on today, after init() has built its day range.
        picker.setDate(new DateTime());

        myLoadingButton = findViewById(R.id.my_loading_button);
        myLoadingButton
                .setAnimationDuration(300)
                .setButtonColor(R.color.colorAccent)
                .setButtonLabel("Book")
                .setButtonLabelSize(20)
                .setProgressLoaderColor(Color.WHITE)
                .setButtonLabelColor(R.color.white)
                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_progress_cancel))
                .setNormalAfterError(false);
        myLoadingButton.showNormalButton();
        // This button only animates the loading and done states. It never calls bookingApi, which
        // is started from the separate bookNow button.
        myLoadingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLoadingButton.showLoadingButton();

                // shows the done state after a fixed delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myLoadingButton.showDoneButton();
                    }
                }, 5 * 1000);
            }
        });
    }
    private void inItView() {
        nameTv=findViewById(R.id.nameTv);
        offerServiceTv=findViewById(R.id.offerServiceTv);
        priseTv=findViewById(R.id.priseTv);
        avtar=findViewById(R.id.avtar);
        bookNow=findViewById(R.id.bookNow);
        nameTv.setText(getIntent().getStringExtra("name"));
        offerServiceTv.setText(getIntent().getStringExtra("title"));
        // The raw extra is spliced into the label, so prise "300" shows as "Minimum
        // VisitingCharges -300/- ".
        priseTv.setText("Minimum VisitingCharges -"+getIntent().getStringExtra("prise")+"/- ");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_launcher_foreground);
        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(Constant.BASE_URL + Constant.API + getIntent().getStringExtra("photo"))
                .into(avtar);
        bookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first empty field, so only one toast
                // appears. Trimming makes whitespace-only input count as empty, though the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(fromeTv.getText().toString().trim())){
                    Toast.makeText(BookNowActivity.this, "frome date not left empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(toTv.getText().toString().trim())){
                    Toast.makeText(BookNowActivity.this, "to date not left empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Address.getText().toString().trim())){
                    Toast.makeText(BookNowActivity.this, "address not left empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The vendor, service, price and coordinates come straight from the intent extras;
                // only the address, date and the two times come from the form.
                bookingApi(getIntent().getStringExtra("vendorId"),
                        getIntent().getStringExtra("serviceId"),getIntent().getStringExtra("prise"),
                        getIntent().getStringExtra("user_lat"),getIntent().getStringExtra("user_long"),
                        Address.getText().toString(),date,fromeTv.getText().toString(),toTv.getText().toString());
            }
        });
    }
    @Override
    public void onDateSelected(DateTime dateSelected) {
        date=dateSelected.toString();
    }

    private void bookingApi(String vendorId, String serviceId, String prise, String user_lat, String user_long, String address, String date, String fromTime, String toTime) {
        // The argument order differs from this method's parameters: "Booking" and the stored
        // mobile number lead, and the address moves after the date and both times.
        ApiUtils.getAPIService().bookingApi("Booking", Config.getMobNo(),vendorId,serviceId,prise,user_lat,user_long
                ,date,fromTime,toTime,address).enqueue(new Callback<BookingModel>() {
            @Override
            public void onResponse(Call<BookingModel> call, Response<BookingModel> response) {
                // The null-body check must come before getStatus(). The status match is exact and
                // case-sensitive, so "success" would take the retry path.
                if (response.isSuccessful() && response.body() != null && "Success".equals(response.body().getStatus())) {
                    Log.e("resdponce", "onResponse: "+response.body().getStatus() );
                    showdialogbox("Successfully Booked","Booking Confirmed SuccessFully");
                } else {
                    Toast.makeText(BookNowActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingModel> call, Throwable t) {
                // The form stays open, so the user can tap again.
                Log.e("responce", "onResponse: error");
                Toast.makeText(BookNowActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Inflates success_dialog, puts the given title and body into it, and shows it. Only the OK
     * view gets a listener; it finishes the activity, returning to the previous screen after a
     * confirmed booking. Back dismisses the dialog but leaves the form open.
     */
    public void showdialogbox(String title, String body) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(BookNowActivity.this);
        final  View mView = getLayoutInflater().inflate(R.layout.success_dialog, null);
        alertDialog.setView(mView);
        alertDialog.setCancelable(true);
        EditText inviteCode = (EditText)mView.findViewById(R.id.inviteCode);

        final  AlertDialog dialog = alertDialog.create();
        TextView joinCircle = (TextView) mView.findViewById(R.id.joinCircle);
        TextView ok = (TextView) mView.findViewById(R.id.oktv);
        TextView bodyTv = (TextView) mView.findViewById(R.id.formsuccess);
        TextView titleTv = (TextView) mView.findViewById(R.id.success);
        titleTv.setText(title);
        bodyTv.setText(body);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
              finish();
            }
        });
        dialog.show();
    }

}
