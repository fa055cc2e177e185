package com.mimevel.rangouser.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class Util {

    /**
     * Opens a time picker starting at the current time and writes the chosen time into textView
     * as 12-hour text, e.g. "09:30 AM".
     */
    public static void getTime(Context context, final TextView textView) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
                textView.setText(String.format(Locale.US, "%02d:%02d %s", hour, minute, hourOfDay < 12 ? "AM" : "PM"));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }
}
