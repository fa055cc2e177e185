/*
 * Stand-in for com.github.ag.floatingactionmenu.OptionsFabLayout (a floating action menu).
 * Why: no package registry reachable here serves that library. This layout shows a main button;
 * when it is open, one mini button per item of the menu named by the layout's (non-namespaced)
 * `menu` attribute, above the main button. Main button: opens the options when closed, else runs
 * the main click listener (closes if there is none). A mini button reports its MenuItem.
 */
package com.github.ag.floatingactionmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class OptionsFabLayout extends FrameLayout {

    public interface OnMiniFabSelectedListener {
        void onMiniFabSelected(MenuItem fabItem);
    }

    private final LinearLayout miniFabs;
    private final TextView mainFab;
    private final List<TextView> miniFabViews = new ArrayList<>();
    private OnClickListener mainFabOnClickListener;
    private OnMiniFabSelectedListener miniFabSelectedListener;
    private boolean opened;

    public OptionsFabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsFabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.END);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        miniFabs = new LinearLayout(context);
        miniFabs.setOrientation(LinearLayout.VERTICAL);
        miniFabs.setGravity(Gravity.END);
        miniFabs.setVisibility(GONE);
        column.addView(miniFabs);

        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(null, "menu", 0);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem item = menu.getItem(i);
                TextView mini = button(context, String.valueOf(item.getTitle()), Color.DKGRAY);
                mini.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (miniFabSelectedListener != null) {
                            miniFabSelectedListener.onMiniFabSelected(item);
                        }
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = gap;
                miniFabs.addView(mini, lp);
                miniFabViews.add(mini);
            }
        }

        // The main button always shows the fixed text "Map" on a rounded TextView. The library's
        // main button is a FloatingActionButton.
        mainFab = button(context, "Map", Color.DKGRAY);
        mainFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!opened) {
                    openOptionsMenu();
                } else if (mainFabOnClickListener != null) {
                    mainFabOnClickListener.onClick(v);
                } else {
                    closeOptionsMenu();
                }
            }
        });
        column.addView(mainFab);
    }

    private static TextView button(Context context, String text, int color) {
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(pad * 2);
        shape.setColor(color);
        button.setBackground(shape);
        return button;
    }

    /** Colours the mini buttons in menu order; each argument is a colour resource id. */
    public void setMiniFabsColors(int... colorResIds) {
        for (int i = 0; i < colorResIds.length && i < miniFabViews.size(); i++) {
            ((GradientDrawable) miniFabViews.get(i).getBackground())
                    .setColor(ContextCompat.getColor(getContext(), colorResIds[i]));
        }
    }

    public void setMainFabOnClickListener(OnClickListener listener) {
        this.mainFabOnClickListener = listener;
    }

    public void setMiniFabSelectedListener(OnMiniFabSelectedListener listener) {
        this.miniFabSelectedListener = listener;
    }

    private void openOptionsMenu() {
        opened = true;
        miniFabs.setVisibility(VISIBLE);
    }

    public void closeOptionsMenu() {
        opened = false;
        miniFabs.setVisibility(GONE);
    }
}
