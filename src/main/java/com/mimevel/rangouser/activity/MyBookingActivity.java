package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.fragment.home.booking.HistoryFragment;
import com.mimevel.rangouser.fragment.home.booking.OngoingFragment;

/**
 * The user's service bookings: an "Ongoing" tab and a "History" tab above one frame. Each tab
 * switch builds its fragment anew, so a list always shows what the server holds at that moment
 * (a booking cancelled in Ongoing shows up in History).
 */
public class MyBookingActivity extends AppCompatActivity {

    ImageView back;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Ongoing"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showTab(0);
    }

    private void showTab(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new OngoingFragment();
        } else {
            fragment = new HistoryFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.bookingFrameHolder, fragment).commit();
    }
}
