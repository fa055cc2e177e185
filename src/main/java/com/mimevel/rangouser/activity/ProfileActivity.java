/*
 * Loads the logged-in user's profile by the mobile number stored in Config, lets the user edit the
 * fields and pick a new photo, and sends it all back as one multipart request. Picking a photo
 * reads the chosen content into memory as photoPart, and the preview loads from the Uri at once.
 * The update sends photoPart as it stands, so a photo picked earlier goes along with later edits
 * until the server reports "Success". That success also copies the returned name, address and
 * photo into Config.
 */
package com.mimevel.rangouser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.APIInterface;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.EditProfileModel;
import com.mimevel.rangouser.models.GetProfileModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's profile and sends the edited name, address, email, phone and, if one was
 * picked, a new photo.
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Request code that ties onActivityResult back to the chooser started in inItView.
     */
    private static final int PICK_PHOTO = 101;
    ImageView back;
    CircleImageView profileImg;
    TextView changePhotoTv, mobileTv;
    TextInputEditText nameEt, addressEt, emailEt, phoneEt;
    AppCompatButton updateBtn;
    ProgressBar progressBar;
    /**
     * Null until a photo is picked, and set back to null after a successful update.
     */
    MultipartBody.Part photoPart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        inItView();
    }

    private void inItView() {
        profileImg = findViewById(R.id.profileImg);
        changePhotoTv = findViewById(R.id.changePhotoTv);
        mobileTv = findViewById(R.id.mobileTv);
        nameEt = findViewById(R.id.nameEt);
        addressEt = findViewById(R.id.addressEt);
        emailEt = findViewById(R.id.emailEt);
        phoneEt = findViewById(R.id.phoneEt);
        updateBtn = findViewById(R.id.updateBtn);
        progressBar = findViewById(R.id.progressBar);
        // The mobile line is taken from Config. The same number is the key for both the fetch and
        // the update.
        mobileTv.setText(Config.getMobNo());

        View.OnClickListener pickPhoto = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with an image MIME type lets any content provider supply the
                // picture. The chooser lets the user pick which app provides it.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select photo"), PICK_PHOTO);
            }
        };
        profileImg.setOnClickListener(pickPhoto);
        changePhotoTv.setOnClickListener(pickPhoto);
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
        getProfile();
    }

    private void getProfile() {
        progressBar.setVisibility(View.VISIBLE);
        APIInterface apiService = ApiUtils.getAPIService();
        // Fetches with action "GetUserData" for the stored number. Each edit field is overwritten
        // with the returned value, so text typed before the reply arrives is replaced.
        apiService.getProfile(Config.getMobNo(), "GetUserData").enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    GetProfileModel profile = response.body();
                    nameEt.setText(profile.getName());
                    addressEt.setText(profile.getAddress());
                    emailEt.setText(profile.getEmail());
                    phoneEt.setText(profile.getPhoneNumber());
                    loadPhoto(profile.getPhoto());
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Takes Object so that it accepts both the server's photo value and a local Uri, both of which
     * Glide can load. The gray user placeholder shows while loading.
     */
    private void loadPhoto(Object photo) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_user_gray);
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(photo).into(profileImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick for PICK_PHOTO that carries a Uri is handled. Cancelling the
        // chooser leaves any earlier photoPart in place.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies the stream in 8192-byte chunks until read returns -1, holding the whole
                // image in memory. A 3,145,728-byte photo takes 384 full reads and ends as one
                // array of that size.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                String type = getContentResolver().getType(uri);
                RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), out.toByteArray());
                photoPart = MultipartBody.Part.createFormData("photo", "photo.jpg", body);
                loadPhoto(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the photo part plus six text/plain parts: the action "EditProfile", name, address,
     * email, the stored mobile number and the phone field, in that order.
     */
    private void updateProfile() {
        progressBar.setVisibility(View.VISIBLE);
        MediaType text = MediaType.parse("text/plain");
        APIInterface apiService = ApiUtils.getAPIService();
        apiService.uploadAttachment(photoPart,
                RequestBody.create(text, "EditProfile"),
                RequestBody.create(text, nameEt.getText().toString()),
                RequestBody.create(text, addressEt.getText().toString()),
                RequestBody.create(text, emailEt.getText().toString()),
                RequestBody.create(text, Config.getMobNo()),
                RequestBody.create(text, phoneEt.getText().toString())).enqueue(new Callback<EditProfileModel>() {
            @Override
            public void onResponse(Call<EditProfileModel> call, Response<EditProfileModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    EditProfileModel profile = response.body();
                    // Only on "Success" does Config take the server's returned values rather than
                    // the typed ones. photoPart is cleared so the same image is not uploaded
                    // again, and the message is toasted in either case.
                    if ("Success".equals(profile.getStatus())) {
                        Config.setName(profile.getName());
                        Config.setAddress(profile.getAddress());
                        Config.setPhoto(profile.getPhoto());
                        photoPart = null;
                    }
                    Toast.makeText(ProfileActivity.this, profile.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EditProfileModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("responce", "onResponse: " + t.getMessage());
            }
        });
    }
}
