/*
 * Stacks a label, an indeterminate spinner and an icon at the centre of a RelativeLayout, and lets
 * show make exactly one of them visible, fading it in. The setters set colours, text size, fade
 * duration and the done icon, and they return this so calls can be chained. showNormalButton,
 * showLoadingButton and showDoneButton switch between the three states. The done icon is read when
 * showDoneButton runs, so it must be set before that call.
 */
package com.mimevel.rangouser.customWigits.SuccessButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A button with three states: normal (the label), loading (a spinner) and done (the done icon).
 * The setters return the button so they can be chained; colour setters taking a resource id say so.
 * There is no error state, so the error icon and the normal-after-error flag are accepted and
 * ignored.
 */
public class MyLoadingButton extends RelativeLayout {
    private final TextView label;
    private final ProgressBar progressBar;
    private final ImageView icon;
    /**
     * Fade-in length in milliseconds. It is read on every state switch, so a change applies from
     * the next switch on. The constructor's first show uses 300.
     */
    private int animationDuration = 300;
    /**
     * Stays null until setProgressDoneIcon is called; showDoneButton then shows an empty icon.
     */
    private Drawable doneIcon;

    public MyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three children are centred and overlap, so only the visibility set in show decides
        // which one appears.
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, center);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(center));
        icon = new ImageView(context);
        addView(icon, new LayoutParams(center));
        // Starts in the normal state, with the spinner and icon hidden.
        showNormalButton();
    }

    public MyLoadingButton setAnimationDuration(int duration) {
        animationDuration = duration;
        return this;
    }

    /**
     * Expects a colour resource id, resolved through ContextCompat, not a raw colour value.
     */
    public MyLoadingButton setButtonColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public MyLoadingButton setButtonLabel(String text) {
        label.setText(text);
        return this;
    }

    /**
     * Uses sp units, so the label follows the user's font-size setting.
     */
    public MyLoadingButton setButtonLabelSize(int sp) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * Unlike the other colour setters, this one takes a colour value, not a resource id.
     */
    public MyLoadingButton setProgressLoaderColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public MyLoadingButton setButtonLabelColor(int colorRes) {
        label.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public MyLoadingButton setProgressDoneIcon(Drawable drawable) {
        doneIcon = drawable;
        return this;
    }

    public MyLoadingButton setProgressErrorIcon(Drawable drawable) {
        return this;
    }

    public MyLoadingButton setNormalAfterError(boolean normalAfterError) {
        return this;
    }

    public void showNormalButton() {
        show(label);
    }

    public void showLoadingButton() {
        show(progressBar);
    }

    public void showDoneButton() {
        // The icon is reapplied on every call, so a done icon changed after construction still
        // shows.
        icon.setImageDrawable(doneIcon);
        show(icon);
    }

    /** Shows only the given child, fading it in over the animation duration. */
    private void show(View child) {
        // All three visibilities are set on every call, so exactly one child is shown whatever the
        // previous state was.
        label.setVisibility(child == label ? VISIBLE : GONE);
        progressBar.setVisibility(child == progressBar ? VISIBLE : GONE);
        icon.setVisibility(child == icon ? VISIBLE : GONE);
        // Alpha is reset to 0 first, so every switch fades in from invisible, even when the same
        // child is shown again.
        child.setAlpha(0f);
        child.animate().alpha(1f).setDuration(animationDuration);
    }
}
