/*
 * Stand-in for com.github.jhonnyx2012.horizontalpicker.DatePickerListener (HorizontalPicker).
 * Why: no package registry reachable here serves that library.
 */
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
