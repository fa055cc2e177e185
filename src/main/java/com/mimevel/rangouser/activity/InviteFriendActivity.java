/*
 * Shows the user's invite code and lets them share it through any app that accepts plain text. On
 * creation it fills the code from Config.getDevicId(), then sends an "Invite" request with the
 * mobile number, device id and the "lat" and "lng" extras from the starting intent. The request
 * runs in the background and only stores the returned key in invite. The share button builds its
 * message separately, from Config.device_id.
 */
package com.mimevel.rangouser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.InviteCodeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendActivity extends AppCompatActivity {

    ImageView backIv;
    TextView inviteCode,sendCode;
    String invite;
    APIInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        backIv = findViewById(R.id.backIv);
        inviteCode = findViewById(R.id.inviteCode);
        sendCode = findViewById(R.id.sendCode);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareapp();
            }
        });
        // The code is shown straight away from the device id, not from the server's answer, so the
        // screen does not wait on the request.
        inviteCode.setText(Config.getDevicId());
        Log.e("latlng", "onCreate: "+getIntent().getStringExtra("lat")+"\n"+getIntent().getStringExtra("lng") );
        // Missing extras arrive here as null and are passed on unchanged.
        inviteFriendApi(getIntent().getStringExtra("lat"),getIntent().getStringExtra("lng"));
    }

    private void inviteFriendApi(String lat, String lng) {
        apiInterface = ApiUtils.getAPIService();
        String devicId = Config.getDevicId();
        apiInterface.inviteCode("Invite", Config.getMobNo(),devicId,lat,lng).enqueue(new Callback<InviteCodeModel>() {
            @Override
            public void onResponse(Call<InviteCodeModel> call, Response<InviteCodeModel> response) {
                // Non-2xx answers and empty bodies are ignored, leaving invite null.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("latlng", "onCreate: "+response.body().getUniqKey());
                    // String.valueOf turns a null key into the text "null" rather than throwing.
                    invite = String.valueOf(response.body().getUniqKey());
                }
            }

            @Override
            public void onFailure(Call<InviteCodeModel> call, Throwable t) {
                // A failure is only logged; the user sees nothing.
                Log.e("responce", "onResponse: error");

            }
        });

    }

    public void shareapp() {

        Intent share = new Intent();

        share.setAction(Intent.ACTION_SEND);

        share.setType("text/plain");

        String body = "Join my Rango Circle! use my invite code  "+Config.device_id;

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, body);

        // createChooser shows the app picker every time, titled "Share Via", even if the user has
        // set a default app for sharing.
        startActivity(Intent.createChooser(share, "Share Via"));

    }
}
