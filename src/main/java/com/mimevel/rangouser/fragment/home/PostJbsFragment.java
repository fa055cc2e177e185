/*
 * Inflates the postjobs_fragment layout without attaching it and keeps its root.
 */
package com.mimevel.rangouser.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mimevel.rangouser.R;

public class PostJbsFragment extends Fragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inItView has an empty body, so only the layout's own content appears.
        view = inflater.inflate(R.layout.postjobs_fragment, container, false);
        inItView();
        return view;
    }

    private void inItView() {

    }
}
