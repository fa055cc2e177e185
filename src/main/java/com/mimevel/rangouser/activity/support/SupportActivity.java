/*
 * Collects a support subject and message, checks that both are filled in, then sends them with the
 * stored mobile number through an asynchronous Retrofit call. onCreate wires the views and click
 * listeners. The send listener validates the input and calls callApi, whose callbacks hide the
 * progress bar and either close the screen or show a retry toast. The progressBar field is
 * assigned only inside callApi, before the call is enqueued, so the callbacks can rely on it.
 */
package com.mimevel.rangouser.activity.support;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.customWigits.SuccessButton.MyLoadingButton;
import com.mimevel.rangouser.models.chat.SendMessageModel;

import retrofit2.Call;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity {

    TextView sendBtn;
    EditText messageEt;
    MyLoadingButton myLoadingButton;
    TextInputEditText subjectEt;
    ImageView back;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_support);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sendBtn=findViewById(R.id.sendBtn);
        messageEt=findViewById(R.id.enterVrifTv);
        subjectEt=findViewById(R.id.input_name);
        myLoadingButton=findViewById(R.id.my_updateBtn_button);

        // The loading button is only styled here, since sendBtn is what starts a send; its done
        // state is shown just before the activity finishes on success.
        myLoadingButton
                .setAnimationDuration(300)
                .setButtonColor(R.color.colorAccent)
                .setButtonLabel("SEND")
                .setButtonLabelSize(20)
                .setProgressLoaderColor(Color.WHITE)
                .setButtonLabelColor(R.color.white)
                .setProgressDoneIcon(getResources().getDrawable(R.drawable.ic_progress_done))
                .setProgressErrorIcon(getResources().getDrawable(R.drawable.ic_progress_cancel))
                .setNormalAfterError(false);
        back=findViewById(R.id.back);
        // The back arrow leaves through onBackPressed without sending anything.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is checked before the message, so with both empty only the subject
                // toast appears; TextUtils.isEmpty checks length only, so whitespace-only text
                // passes.
                if (TextUtils.isEmpty(subjectEt.getText().toString())){
                    Toast.makeText(SupportActivity.this, "support not left empty", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(messageEt.getText().toString())){
                    Toast.makeText(SupportActivity.this, "message not left empty", Toast.LENGTH_SHORT).show();
                }else {
                    callApi(subjectEt.getText().toString(),messageEt.getText().toString());
                }
            }
        });


    }

    private void callApi(String subject,String message) {

        // The progress bar is looked up on each send and shown until the response or failure
        // arrives.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The request carries the fixed string "UserSupport", the mobile number from Config, and
        // the subject and message text as read at click time.
        Call<SendMessageModel> call= ApiUtils.getAPIService().supportApi("UserSupport", Config.getMobNo(),subject,message);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views and show toasts directly.
        call.enqueue(new retrofit2.Callback<SendMessageModel>() {
            @Override
            public void onResponse(Call<SendMessageModel> call, Response<SendMessageModel> response) {
                // Only a successful HTTP status closes the screen. Any other status leaves the
                // form open with its text and says so.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    // The status in the body is only logged; the HTTP result alone decides whether
                    // the screen closes.
                    Log.e("response","onResponse: "+response.body().getStatus());
                    myLoadingButton.showDoneButton();
                    Toast.makeText(SupportActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SupportActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendMessageModel> call, Throwable t) {
                // Network errors and unreadable responses end here, and the form keeps its text so
                // the user can press send again.
                progressBar.setVisibility(View.GONE);
                Log.e("responce","onResponse: "+t.getMessage());
                Toast.makeText(SupportActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
