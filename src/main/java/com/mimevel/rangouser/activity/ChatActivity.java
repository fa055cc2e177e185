/*
 * Shows the chat screen. It inflates the layout, makes the toolbar the action bar and sends clicks
 * on the back icon to the normal Back handling. At creation it puts a ChatListFragment into the
 * chatFrameHolder container.
 */
package com.mimevel.rangouser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.fragment.chat.ChatListFragment;

public class ChatActivity extends AppCompatActivity {

    FrameLayout chatFrameHolder;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        back = findViewById(R.id.back);
        chatFrameHolder = findViewById(R.id.chatFrameHolder);
        // The toolbar's own navigation icon is not used for Back; this separate back view calls
        // onBackPressed, so any override of Back handling applies here too.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // This runs on every onCreate, so when the activity is re-created a new ChatListFragment
        // replaces whatever fragment the manager restored.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ChatListFragment chatListFragment=new ChatListFragment();
        fragmentTransaction.replace(R.id.chatFrameHolder, chatListFragment);
        fragmentTransaction.commit();

    }


}
