/*
 * Lets the user enter an invite code and join a circle with it. The join button checks that the
 * field is not empty. It then sends a "VerifyInviteCode" request with the code, the stored mobile
 * number and the "lat" and "lng" extras of the starting intent. The server's status text is shown
 * as a toast, and the screen stays open whatever the answer.
 */
package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.InviteVerifayModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinCircleActivity extends AppCompatActivity {

    ImageView backIv;
    EditText inviteCode;
    TextView joinCircle;
    APIInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        backIv = findViewById(R.id.backIv);
        inviteCode = findViewById(R.id.inviteCode);
        joinCircle = findViewById(R.id.joinCircle);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        joinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only rejects a zero-length string, so a code of spaces still
                // goes to the server; the text is not trimmed.
                if (TextUtils.isEmpty(inviteCode.getText().toString())){
                    Toast.makeText(JoinCircleActivity.this, "invite code not left empty", Toast.LENGTH_SHORT).show();
                }else {
                    // The location extras are read at tap time, so a missing extra is sent as
                    // null.
                    verifyInviteCode(inviteCode.getText().toString(),getIntent().getStringExtra("lat"),getIntent().getStringExtra("lng"));
                }
            }
        });
        Log.e("latlng", "onCreate: "+getIntent().getStringExtra("lat")+"\n"+getIntent().getStringExtra("lng") );
    }

    private void verifyInviteCode(String code, String lat, String lng) {
        apiInterface = ApiUtils.getAPIService();
        apiInterface.verifayCode("VerifyInviteCode", code, Config.getMobNo(), lat, lng).enqueue(new Callback<InviteVerifayModel>() {
            @Override
            public void onResponse(Call<InviteVerifayModel> call, Response<InviteVerifayModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Whatever status text the server returns is shown as is; this screen does not
                    // tell success from refusal.
                    Toast.makeText(JoinCircleActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                } else {
                    // Non-2xx answers and empty bodies get the generic retry message.
                    Toast.makeText(JoinCircleActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InviteVerifayModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
                Toast.makeText(JoinCircleActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
