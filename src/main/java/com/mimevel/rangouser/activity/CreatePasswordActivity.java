/*
 * Takes a new password from a PinView and sends it to the server together with the mobile number
 * that the launching Intent passed under Constant.MOBILE_NO. A click on the continue button checks
 * that the pin is not empty, then callApi queues an asynchronous createPassword request and shows
 * a progress bar until the reply arrives. On the success status it stores the mobile number and a
 * login flag in Config and opens HomeActivity. Any other status shows the server's message and
 * keeps the user on this screen.
 */
package com.mimevel.rangouser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.chaos.view.PinView;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.models.VerifyOTpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private AppCompatButton txt_continue;
    private PinView pin;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        inItView();

    }

    private void inItView() {
        txt_continue = findViewById(R.id.txt_continue);
        pin = findViewById(R.id.pin);
        txt_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_continue:
                // Only emptiness is checked here, so any non-empty pin is sent as it is.
                if (TextUtils.isEmpty(pin.getText().toString())) {
                    Toast.makeText(this, "create password", Toast.LENGTH_SHORT).show();

                } else {
                    // The number is read from the launching Intent at click time; if that extra is
                    // absent this is null and is passed into the request unchanged.
                    String mobilenno = getIntent().getStringExtra(Constant.MOBILE_NO);
                    callApi(pin.getText().toString(),mobilenno);

                }
                break;
        }

    }

    private void callApi(String creatPass,String mobNo) {
        // The progress bar is found here, not in inItView, so progressBar stays null until the
        // first submit. Both callbacks below rely on this assignment having run.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        // The first argument names the server action. Retrofit runs the call off the main thread
        // and delivers the callbacks on the main thread, so they can change views directly.
        Call<VerifyOTpModel> otpModelCall = apiInterface.createPassword("createPassword",creatPass, mobNo);
        otpModelCall.enqueue(new Callback<VerifyOTpModel>() {
            @Override
            public void onResponse(Call<VerifyOTpModel> call, Response<VerifyOTpModel> response) {
                // Hidden before any branch, so every reply, successful or not, ends the spinner.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    Log.e("response", "onResponse: " + status);


                    // Only this exact, case-sensitive status counts as success. Any other reply
                    // shows the server's message and leaves the user here.
                    if (status.equals("Password Updaated Successfully")) {
                        // The number and login flag are stored before HomeActivity starts, because
                        // that screen reads Config.getMobNo() for its token and profile requests.
                        Config.setMobNo(mobNo);
                        Config.setLoginStatus(true);
                        Intent intent = new Intent(CreatePasswordActivity.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish() removes this screen, so Back from HomeActivity does not return
                        // to password entry.
                        finish();
                    } else {
                        Toast.makeText(CreatePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }



                } else {
                    // A non-2xx HTTP reply lands here, while a network or parsing failure goes to
                    // onFailure; both show the same retry message.
                    Toast.makeText(CreatePasswordActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<VerifyOTpModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: error");
                Toast.makeText(CreatePasswordActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
