/*
 * Signs a user in, or takes them through an OTP check before password creation, on one screen that
 * swaps between a login form (loginLy) and an OTP form (otpLy). onClick checks the input and hands
 * off to one of four Retrofit calls. Each call shows progressBar, and its callback hides it and
 * then either moves on or toasts the server's message. The number that received an OTP is kept in
 * otpMobile, so the verify and resend calls use that number and not whatever the field holds
 * later. A successful login stores the number and the login flag in Config; onCreate and onRestart
 * read that flag to skip or close this screen.
 */
package com.mimevel.rangouser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.chaos.view.PinView;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.activity.termsCondition.LegalActivity;
import com.mimevel.rangouser.activity.termsCondition.PrivacyPolicyActivity;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.models.SignUpModel;
import com.mimevel.rangouser.models.VerifyOTpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. A logged-in user goes straight to HomeActivity. Otherwise: log in with mobile and
 * password, or sign up / reset the password with the mobile number, an OTP, and then
 * CreatePasswordActivity.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText mobileEt, passwordEt;
    AppCompatButton loginBtn, verifyBtn;
    TextView signUpTv, forgotTv, resendTv, otpInfoTv, termsLinkTv, privacyLinkTv;
    LinearLayout loginLy, otpLy;
    PinView otpPin;
    ProgressBar progressBar;
    /**
     * The mobile number used by the last successful send-OTP call, and null until then.
     * verifyOtpApi and resendOtpApi read it, so editing mobileEt after reaching the OTP step does
     * not change which number is verified.
     */
    String otpMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a stored login, Home opens and this activity finishes before any layout is set. The
        // return skips setContentView and inItView entirely, so no views are bound in a finishing
        // activity.
        if (Config.getLoginStatus()) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        inItView();
    }

    private void inItView() {
        mobileEt = findViewById(R.id.mobileEt);
        passwordEt = findViewById(R.id.passwordEt);
        loginBtn = findViewById(R.id.loginBtn);
        signUpTv = findViewById(R.id.signUpTv);
        forgotTv = findViewById(R.id.forgotTv);
        loginLy = findViewById(R.id.loginLy);
        otpLy = findViewById(R.id.otpLy);
        otpInfoTv = findViewById(R.id.otpInfoTv);
        otpPin = findViewById(R.id.otpPin);
        verifyBtn = findViewById(R.id.verifyBtn);
        resendTv = findViewById(R.id.resendTv);
        termsLinkTv = findViewById(R.id.termsLinkTv);
        privacyLinkTv = findViewById(R.id.privacyLinkTv);
        progressBar = findViewById(R.id.progressBar);

        loginBtn.setOnClickListener(this);
        signUpTv.setOnClickListener(this);
        forgotTv.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        resendTv.setOnClickListener(this);
        termsLinkTv.setOnClickListener(this);
        privacyLinkTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The mobile field is read and trimmed once for every click, though only login, sign-up
        // and forgot use it. A field holding only spaces therefore counts as empty in those cases.
        String mobile = mobileEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.loginBtn:
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    Toast.makeText(this, "Enter password", Toast.LENGTH_SHORT).show();
                } else {
                    loginApi(mobile, passwordEt.getText().toString());
                }
                break;
            case R.id.signUpTv:
            case R.id.forgotTv:
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    // Both links share this branch. The boolean tells sendOtpApi which endpoint to
                    // call: true for sign-up, false for forgot password.
                    sendOtpApi(v.getId() == R.id.signUpTv, mobile);
                }
                break;
            case R.id.verifyBtn:
                if (TextUtils.isEmpty(otpPin.getText().toString())) {
                    Toast.makeText(this, "Enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    // The OTP is checked against otpMobile, the number from the last successful
                    // send, not against the current field value.
                    verifyOtpApi(otpPin.getText().toString(), otpMobile);
                }
                break;
            case R.id.resendTv:
                // Resends to the same stored number the first OTP went to.
                resendOtpApi(otpMobile);
                break;
            case R.id.termsLinkTv:
                startActivity(new Intent(LoginActivity.this, LegalActivity.class));
                break;
            case R.id.privacyLinkTv:
                startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reached when back leaves a HomeActivity that CreatePasswordActivity opened over this
        // screen: the user is logged in by then, so this screen closes too.
        if (Config.getLoginStatus()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // From the OTP step, back returns to the login form.
        if (otpLy.getVisibility() == View.VISIBLE) {
            otpLy.setVisibility(View.GONE);
            loginLy.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posts action "Login" with the number and password. Only the status "Success" counts as a
     * login; any other status toasts the server's message, and a non-2xx reply or an empty body
     * only hides the progress bar.
     */
    private void loginApi(final String mobile, String password) {
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        apiInterface.loginAPi("Login", mobile, password).enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if ("Success".equals(response.body().getStatus())) {
                        // ProfileActivity and SaftyActivity read this number back through
                        // Config.getMobNo() to identify the user, so it is stored before Home
                        // opens.
                        Config.setMobNo(mobile);
                        Config.setLoginStatus(true);
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK starts Home in a fresh task and removes this
                        // activity and anything under it, so back from Home does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUpModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A network or parsing failure is only logged; the user sees the progress bar
                // vanish with no message.
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Registration or forgot password: both send an OTP to the number and lead to the OTP step.
     */
    private void sendOtpApi(boolean signUp, final String mobile) {
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        // Sign-up sends action "Registration" with the device id from Config, an empty third field
        // and the number; forgot password sends only the number. Both return a SignUpModel, so one
        // callback serves either.
        Call<SignUpModel> call = signUp
                ? apiInterface.getSignUpUser("Registration", Config.getDevicId(), "", mobile)
                : apiInterface.forgotPassword("ForgotPassword", mobile);
        call.enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if ("Success".equals(response.body().getStatus())) {
                        // The number is stored only on success. The PIN is cleared so that a code
                        // typed for an earlier request is not resubmitted.
                        otpMobile = mobile;
                        otpPin.setText("");
                        otpInfoTv.setText("Enter the OTP sent to " + mobile);
                        loginLy.setVisibility(View.GONE);
                        otpLy.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUpModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }

    private void verifyOtpApi(String otp, final String mobile) {
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        // Posts action "OtpVerification" with the typed code and the stored number. On "Success"
        // CreatePasswordActivity opens with the number under Constant.MOBILE_NO; otherwise the
        // server's message is toasted.
        apiInterface.getOtpVerify("OtpVerification", otp, mobile).enqueue(new Callback<VerifyOTpModel>() {
            @Override
            public void onResponse(Call<VerifyOTpModel> call, Response<VerifyOTpModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if ("Success".equals(response.body().getStatus())) {
                        Intent intent = new Intent(LoginActivity.this, CreatePasswordActivity.class);
                        intent.putExtra(Constant.MOBILE_NO, mobile);
                        // This activity is not finished here. If password creation is abandoned,
                        // back returns to this OTP form, and onRestart closes it only once the
                        // login flag is set.
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyOTpModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }

    private void resendOtpApi(String mobile) {
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiInterface = ApiUtils.getAPIService();
        apiInterface.resendOtp("ResendOtp", mobile).enqueue(new Callback<VerifyOTpModel>() {
            @Override
            public void onResponse(Call<VerifyOTpModel> call, Response<VerifyOTpModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // The server's message is shown whatever its status, because a resend has no
                    // follow-up step.
                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VerifyOTpModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }
}
