/*
 * Stand-in for com.github.jhonnyx2012.horizontalpicker.HorizontalPicker (a horizontal date strip).
 * Why: no package registry reachable here serves that library. This view shows the month and
 * year, an optional "Today" button, and a scrollable strip of day cells (day of week over day
 * number) starting `offset` days before today. Tapping a cell or calling setDate selects that day
 * and tells the DatePickerListener. Each cell's tag is its day (a DateTime at the start of day).
 */
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    private int days = 120;
    private int offset = 7;
    private int dateSelectedColor = Color.DKGRAY;
    private int dateSelectedTextColor = Color.WHITE;
    private int monthAndYearTextColor = Color.DKGRAY;
    private int todayButtonTextColor = Color.DKGRAY;
    private int todayDateTextColor = Color.DKGRAY;
    private int todayDateBackgroundColor = Color.TRANSPARENT;
    private int unselectedDayTextColor = Color.DKGRAY;
    private int dayOfWeekTextColor = Color.DKGRAY;
    private boolean showTodayButton = true;

    private final TextView monthAndYear;
    private final TextView todayButton;
    private final HorizontalScrollView scroller;
    private final LinearLayout strip;
    private View selectedCell;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        monthAndYear = new TextView(context);
        monthAndYear.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        todayButton = new TextView(context);
        todayButton.setText("Today");
        todayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(new DateTime());
            }
        });
        header.addView(monthAndYear);
        header.addView(todayButton);
        addView(header);
        // All day cells go in this HorizontalScrollView, one view per day, and init() builds them
        // all at once. The library instead scrolls its days in a RecyclerView.
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(HORIZONTAL);
        scroller.addView(strip);
        addView(scroller);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        this.dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        this.dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        this.monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        this.todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        this.todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        this.todayDateBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        this.unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        this.dayOfWeekTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        this.showTodayButton = show;
        return this;
    }

    /** Builds the strip of day cells with the settings made so far. */
    public void init() {
        strip.removeAllViews();
        selectedCell = null;
        monthAndYear.setTextColor(monthAndYearTextColor);
        todayButton.setTextColor(todayButtonTextColor);
        todayButton.setVisibility(showTodayButton ? VISIBLE : GONE);
        LocalDate first = LocalDate.now().minusDays(offset);
        for (int i = 0; i < days; i++) {
            strip.addView(makeCell(first.plusDays(i).toDateTimeAtStartOfDay()));
        }
        showMonthAndYear(new DateTime());
    }

    /** Selects the cell of that day, if the strip has it, and tells the listener. */
    public void setDate(DateTime date) {
        LocalDate day = date.toLocalDate();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View cell = strip.getChildAt(i);
            if (((DateTime) cell.getTag()).toLocalDate().equals(day)) {
                select(cell);
                return;
            }
        }
    }

    private View makeCell(DateTime day) {
        Context context = getContext();
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(pad, pad / 2, pad, pad / 2);
        cell.setTag(day);
        cell.setContentDescription(day.toString("EEEE d MMMM yyyy"));
        TextView dayOfWeek = new TextView(context);
        dayOfWeek.setText(day.toString("EEE"));
        TextView dayNumber = new TextView(context);
        dayNumber.setText(String.valueOf(day.getDayOfMonth()));
        dayNumber.setTextSize(18);
        cell.addView(dayOfWeek);
        cell.addView(dayNumber);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
            }
        });
        paint(cell, false);
        return cell;
    }

    /** Colours a cell as selected, today, or any other day. */
    private void paint(View cell, boolean selected) {
        LinearLayout c = (LinearLayout) cell;
        TextView dayOfWeek = (TextView) c.getChildAt(0);
        TextView dayNumber = (TextView) c.getChildAt(1);
        boolean today = ((DateTime) cell.getTag()).toLocalDate().equals(LocalDate.now());
        if (selected) {
            cell.setBackgroundColor(dateSelectedColor);
            dayOfWeek.setTextColor(dateSelectedTextColor);
            dayNumber.setTextColor(dateSelectedTextColor);
        } else if (today) {
            cell.setBackgroundColor(todayDateBackgroundColor);
            dayOfWeek.setTextColor(todayDateTextColor);
            dayNumber.setTextColor(todayDateTextColor);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            dayOfWeek.setTextColor(dayOfWeekTextColor);
            dayNumber.setTextColor(unselectedDayTextColor);
        }
    }

    private void select(final View cell) {
        if (selectedCell != null) {
            paint(selectedCell, false);
        }
        selectedCell = cell;
        paint(cell, true);
        DateTime day = (DateTime) cell.getTag();
        showMonthAndYear(day);
        scroller.post(new Runnable() {
            @Override
            public void run() {
                scroller.smoothScrollTo(cell.getLeft(), 0);
            }
        });
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }

    private void showMonthAndYear(DateTime day) {
        monthAndYear.setText(day.toString("MMMM yyyy"));
    }
}
