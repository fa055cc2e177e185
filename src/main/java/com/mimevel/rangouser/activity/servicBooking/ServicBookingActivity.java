/*
 * Shows a vendor profile built entirely from intent extras: name, address, company with service
 * title, visiting charge and photo. Call now opens the phone dialer with the vendor's number. The
 * bookNowTv layout starts BookNowActivity, copying the profile, id, coordinate and current-address
 * extras so that screen can show the header and submit the booking.
 */
package com.mimevel.rangouser.activity.servicBooking;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.config.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServicBookingActivity extends AppCompatActivity {
    TextView nameTv,chargeTv,aboutMeTv,addressTv,bookNow,callNow,offeredService;
    CircleImageView userAvtar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_profile);
        Log.e("name", "onCreate: "+getIntent().getStringExtra("name"));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        userAvtar=findViewById(R.id.userAvtar);
        nameTv=findViewById(R.id.nameTv);
        chargeTv=findViewById(R.id.chargeTv);
        aboutMeTv=findViewById(R.id.aboutMeTv);
        addressTv=findViewById(R.id.paymentTv);
        bookNow=findViewById(R.id.bookNow);
        callNow=findViewById(R.id.callNow);
        offeredService=findViewById(R.id.offeredService);
        // Prefixing "" makes the value a String, so a missing extra displays as the text "null"
        // rather than blank.
        nameTv.setText(""+getIntent().getStringExtra("name"));
        addressTv.setText(""+getIntent().getStringExtra("address"));
        // Company and title go on two lines, for example "ABC" and "Plumbing" become
        // "ABC\nPlumbing".
        aboutMeTv.setText(getIntent().getStringExtra("company")+"\n"+getIntent().getStringExtra("title"));
        offeredService.setText(getIntent().getStringExtra("title"));
        chargeTv.setText("Minimum Visiting Charges -"+getIntent().getStringExtra("prise")+"/- ");
        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only prefills the dialer; the user still places the call, so no call
                // permission is used.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+getIntent().getStringExtra("number")));
                startActivity(intent);
            }
        });
        bookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_launcher_foreground);
        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(Constant.BASE_URL + Constant.API + getIntent().getStringExtra("photo"))
                .into(userAvtar);

         bookNowTv = (RelativeLayout) findViewById(R.id.bookNowTv);
         bookNowTv.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
               // Each extra is copied under the same key. The name keeps the "" prefix, so a
               // missing name arrives in BookNowActivity as "null".
               Intent intent =new Intent(ServicBookingActivity.this, BookNowActivity.class);
                 intent.putExtra("name",""+getIntent().getStringExtra("name")) ;
                 intent.putExtra("company",getIntent().getStringExtra("company"));
                 intent.putExtra("address",getIntent().getStringExtra("address"));
                 intent.putExtra("title",getIntent().getStringExtra("title"));
                 intent.putExtra("number",getIntent().getStringExtra("number"));
                 intent.putExtra("prise",getIntent().getStringExtra("prise"));
                 intent.putExtra("photo",getIntent().getStringExtra("photo"));
                 intent.putExtra("vendorId",getIntent().getStringExtra("vendorId"));
                 intent.putExtra("serviceId",getIntent().getStringExtra("serviceId"));
                 intent.putExtra("user_lat",getIntent().getStringExtra("user_lat"));
                 intent.putExtra("user_long",getIntent().getStringExtra("user_long"));
                 intent.putExtra("user_curr_address",getIntent().getStringExtra("user_curr_address"));
                 startActivity(intent);
             }
         });
    }
    /**
     * Clickable layout that opens the booking form; it is assigned in onCreate.
     */
    RelativeLayout bookNowTv;

    /**
     * Shows a title-less dialog with the dialog_booknow layout. setCancelable(false) keeps back
     * presses and outside taps from closing it.
     */
    public void showDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_booknow);

        dialog.show();

    }
}
