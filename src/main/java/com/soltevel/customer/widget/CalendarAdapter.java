/*
 * Grid adapter for calendar day cells. Each item is a "first,day" string whose day part is a
 * number, or a single space for a blank cell. The first part joined by "-" with the zero-padded
 * day forms the key that is compared with CustomCalendar.today and the chosen check-in and
 * check-out dates. getView marks today, the two chosen days, past days and days more than 60 days
 * ahead, and stores the chosen cells in CustomCalendar.
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevel.customer.R;

import java.text.ParseException;
import java.util.List;

class CalendarAdapter extends BaseAdapter {

    List<String> days;

    /**
     * Check-in key; while it is null or empty no cell is marked as check-in.
     */
    String startDate;

    String endDate;

    private Context context;

    public CalendarAdapter(Context context, List<String> days) {
        this.context = context;
        this.days = days;
    }

    public String getDay(int position) {
        return days.get(position);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return getDay(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        if (convertView == null) {
            holder = new DayViewHolder();
            convertView = View.inflate(context, R.layout.item_day, null);
            holder.statusText = (TextView) convertView.findViewById(R.id.check_status);
            holder.dayText = (TextView) convertView.findViewById(R.id.date);
            holder.dayColors = holder.dayText.getTextColors();
            holder.daySize = holder.dayText.getTextSize();
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        // Splitting "X,5" gives day[1] "5", which is padded to "05" so that the key X-05 matches
        // zero-padded dates.
        String[] day = getDay(position).split(",");
        holder.dayText.setText(day[1]);
        // A recycled cell may still show today's, a past day's or a chosen day's look, so each
        // bind starts from the plain cell.
        holder.dayText.setTextColor(holder.dayColors);
        holder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.daySize);
        holder.dayText.setSelected(false);
        holder.statusText.setText("");
        if (!day[1].equals(" ")) {
            String dayNum = day[1];
            if (Integer.parseInt(day[1]) < 10) {
                dayNum = "0" + day[1];
            }
            /** date of today */
            if ((day[0] + "-" + dayNum).equals(CustomCalendar.today)) {
                holder.dayText.setTextColor(Color.parseColor("#ff0000"));
                holder.dayText.setTextSize(15);
                holder.dayText.setText("今天");
            }
            /** date of check-in and check-out */
            if (!TextUtils.isEmpty(startDate) && (day[0] + "-" + dayNum).equals(startDate)) {
                holder.dayText.setSelected(true);
                holder.dayText.setText(day[1]);
                holder.statusText.setText("入住");
                // The last cell bound for each chosen date is kept in a static field of
                // CustomCalendar.
                CustomCalendar.checkInView = convertView;
            }
            if (!TextUtils.isEmpty(endDate) && (day[0] + "-" + dayNum).equals(endDate)) {
                holder.dayText.setSelected(true);
                holder.dayText.setText(day[1]);
                holder.statusText.setText("离开");
                CustomCalendar.checkOutView = convertView;
            }

            try {
                /** date of past day */
                if (CustomCalendar.dateFormat.parse(day[0] + "-" + dayNum).getTime() < CustomCalendar.dateFormat.parse(CustomCalendar.today).getTime()) {
                    holder.dayText.setTextColor(Color.parseColor("#cccccc"));
                }
                /** date more than 60 days later */
                if ((CustomCalendar.dateFormat.parse(day[0] + "-" + dayNum).getTime() - CustomCalendar.dateFormat
                        .parse(CustomCalendar.today).getTime()) / CustomCalendar.dayMillis > 60) {
                    holder.dayText.setTextColor(Color.parseColor("#cccccc"));
                }
            } catch (ParseException e) {
                // A key that fails to parse keeps the colour already set above.
                e.printStackTrace();
            }

        }
        return convertView;
    }
}
