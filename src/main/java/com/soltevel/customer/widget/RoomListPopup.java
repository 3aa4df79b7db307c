/*
 * Slide-in popup that lists chosen rooms with the stay's date range and night count. Construction
 * inflates popup_rooms, and initViews finds the list and the date text. bindRooms then fills the
 * list, caps its height and sets the slide offset. Deleting a row through RoomItemBinder and
 * DeleteConfirmListener shrinks rooms and reports the change to the OnRoomsChangedListener.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.util.DateUtil;
import com.soltevel.library.util.DensityUtil;
import com.soltevel.library.util.ListViewUtil;

import java.util.ArrayList;

public class RoomListPopup extends AnimatedPopupWindow {

    ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms;

    ListView roomList;

    CommonAdapter roomAdapter;

    private TextView dateText;

    private String startDate;

    private String endDate;

    /**
     * 300 dp converted to px; a taller list is held to this height.
     */
    int maxHeight;

    OnRoomsChangedListener listener;

    /**
     * The super constructor has already called initViews, so roomList, dateText and maxHeight are
     * set. The fields must be assigned before bindRooms reads them.
     */
    public RoomListPopup(Activity activity, int direction, ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms,
                         String startDate, String endDate) {
        super(activity, direction);
        this.rooms = rooms;
        this.startDate = startDate;
        this.endDate = endDate;
        bindRooms();
    }

    private void bindRooms() {
        roomAdapter = new CommonAdapter<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity>(activity, null, R.layout.item_room,
                new RoomItemBinder(this));
        roomList.setAdapter(roomAdapter);
        roomAdapter.setData(rooms);
        ViewGroup.LayoutParams params = roomList.getLayoutParams();
        // This measures the list's full content height. Above maxHeight both the view and the
        // local height are capped, so the offset never exceeds maxHeight plus 30 dp; below it,
        // params.height keeps its layout value.
        int height = ListViewUtil.getListViewHeight(roomList);
        if (height > maxHeight) {
            params.height = maxHeight;
            height = maxHeight;
        }
        // The list height plus 30 dp becomes the distance AnimatedPopupWindow slides the content
        // view.
        setOffset(height + DensityUtil.dip2px(activity, 30f));
        roomList.setLayoutParams(params);
        // DateUtil parses both dates as yyyy-MM-dd, so they must be in that form to count nights.
        dateText.setText(startDate
                + " 至 "
                + endDate
                + "  共"
                + DateUtil.parseDaysBetween(startDate, endDate, "yyyy-MM-dd") + "晚");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_rooms;
    }

    @Override
    protected void initViews(View layout) {
        // This runs from the super constructor, where activity is already set.
        maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                activity.getResources().getDisplayMetrics());
        roomList = (ListView) layout.findViewById(R.id.list);
        dateText = (TextView) layout.findViewById(R.id.check_date);
    }

    public void setOnRoomsChangedListener(OnRoomsChangedListener listener) {
        this.listener = listener;
    }
}
