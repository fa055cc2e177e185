/*
 * Inflates the about screen layout without attaching it and keeps its root.
 */
package com.mimevel.rangouser.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mimevel.rangouser.R;

public class AboutFragment extends Fragment {

    View view;
    TextView forgotPassRxt,signUptxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inItView has an empty body, so the screen shows only what the layout itself defines.
        view = inflater.inflate(R.layout.about_fragment, container, false);
        inItView();
        return view;
    }

    private void inItView() {

    }
}
