/*
 * Shows one hotel's detail page: header info, favourite state, stay dates and a room list, plus a
 * bottom panel that totals the chosen rooms. initData reads the hotel id and optional dates, asks
 * the presenter for default dates when the dates are missing, then loadRoomList requests the
 * detail; onHotelLoaded fills the room adapter, sizes the list footer and writes the header. Date
 * changes arrive as DateChangeEvent through EventBus, which is registered in initViews and
 * unregistered in onDestroy, and lead to reloadRooms. Room selections arrive as RoomFilterEvent
 * and feed updateTotal, which sums prices, builds the room-names line and slides the bottom panel
 * in or out. onScrollChanged keeps the floating tab bar pinned under the title.
 */
package com.soltevel.customer.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.customer.event.DateChangeEvent;
import com.soltevel.customer.event.RoomFilterEvent;
import com.soltevel.customer.presenter.HotelDetailPresenter;
import com.soltevel.customer.ui.view.HotelDetailView;
import com.soltevel.customer.widget.RoomListPopup;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.customizeView.FullListView;
import com.soltevel.library.customizeView.OnScrollChangedListener;
import com.soltevel.library.customizeView.StickyScrollView;
import com.soltevel.library.mvp.BasePresenter;
import com.soltevel.library.util.DateUtil;
import com.soltevel.library.util.DensityUtil;
import com.soltevel.library.util.ListViewUtil;
import com.soltevel.library.util.ScreenUtil;
import com.soltevel.library.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HotelDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, HotelDetailView, ItemBinder<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity>, OnScrollChangedListener {

    private TextView hotelNameTitleText, serviceText, hotelNameText, addressText, commentCountText, scoreText,
            photoCountText, hotTag, checkInText, checkOutText, nightsText;

    private ImageView hotelImage, favoriteIcon, favoriteIconChecked, arrowImage, filterArrow;
    private Button roomTabButton, infoTabButton, bookButton;
    private RelativeLayout favoriteLayout, roomTabLayout, infoTabLayout, titleLayoutTransparent, titleLayoutSolid, dateLayout;
    private FrameLayout filterLayout, roomFilterLayout;
    private LinearLayout priceLayout, tabBar, floatingLayout, roomListContainer;
    LinearLayout bottomPanel;
    private View calendarClickView, indicator;
    private FullListView roomListView;
    private ProgressBar loadingBar;
    private CommonAdapter roomAdapter;
    StickyScrollView scrollView;
    ViewPager viewPager;
    RelativeLayout headerLayout;
    int hotelId;
    /**
     * Currently chosen rooms, one entry per room taken, so the same id appearing twice counts as
     * two rooms in updateTotal.
     */
    ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms;
    /**
     * Room id to number of times that room is chosen; rebuilt in updateTotal and incremented by
     * countRoom.
     */
    HashMap<String, Integer> roomCounts;
    HotelDetailBean.ResultEntity hotelDetail;
    RoomListPopup filterPopup;
    /**
     * Stay dates in yyyy-MM-dd form, passed to the presenter requests and to the filter popup.
     */
    String checkInDate, checkOutDate;
    private TextView totalPriceText, roomNamesText;
    /**
     * containerHeight is the bottom panel's declared layout height and serves as its slide
     * distance; titleHeight is 48dp in pixels; currentPage is the selected tab index used by
     * animateIndicator.
     */
    int indicatorWidth, titleHeight, screenHeight, containerHeight, currentPage, nights, minFooterHeight;
    private View footerView;
    private float totalPrice;
    /**
     * Set to true when a show animation starts and, in this class, cleared only by a hide request;
     * while true, further show requests are skipped so the panel does not slide in again on every
     * selection change.
     */
    private boolean animating;

    public static Bundle newArguments(int hotelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", hotelId);
        return bundle;
    }


    /**
     * The dates are expected as yyyy-MM-dd, the format initData parses; if either one is null or
     * empty, the default dates are used instead.
     */
    public static Bundle newArguments(int hotelId, String startTime, String endTime) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", hotelId);
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        return bundle;
    }


    /**
     * A hide request always runs; a show request runs only when animating is false. Showing
     * animates translationY from containerHeight to 0, so the panel rises into view, and hiding
     * runs the reverse.
     */
    private void animateTranslation(View targetView, final float from, final float to, boolean show) {
        if (!show) {
            animating = false;
        }

        if (!animating) {
            animating = show;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", from, to);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new TranslationEndListener(this, show));

            objectAnimator.start();
        }
    }


    /**
     * A missing id counts as 0, so the first call for a room stores 1 and the next stores 2.
     */
    void countRoom(HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity item) {
        int beforeCount;
        if (roomCounts.get(item.getId()) != null) {
            beforeCount = roomCounts.get(item.getId());
        } else {
            beforeCount = 0;
        }

        roomCounts.put(item.getId(), ++beforeCount);
    }


    /**
     * Example with titleHeight 144 and a container top of 800: at scroll 100, max(100, 656) + 144
     * = 800, so the bar sits at the container; at scroll 900, 900 + 144 = 1044, so it stays 144 px
     * below the top of the visible area.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 获取标头的顶部位置
        int top = roomListContainer.getTop();
        // 获取标头的Y轴距离（偏移量）
        int firstY = Math.max(t, top - titleHeight) + titleHeight;
        // 滑动的过程中随着ScrollText滑动，改变标头的位置来达到悬停的效果。
        floatingLayout.layout(0, firstY, floatingLayout.getWidth(), firstY + floatingLayout.getHeight());

    }

    @Override
    protected void initViews(View rootView) {
        // Registration here is paired with unregister in onDestroy; both onEventMainThread methods
        // receive their events on the main thread.
        EventBus.getDefault().register(this);

        hotelImage = (ImageView) rootView.findViewById(R.id.detail_hotel_image);
        dateLayout = (RelativeLayout) rootView.findViewById(R.id.detail_hotel_date);
        photoCountText = (TextView) rootView.findViewById(R.id.detail_hotel_photo_count);
        scoreText = (TextView) rootView.findViewById(R.id.hotel_commit_score_text);
        commentCountText = (TextView) rootView.findViewById(R.id.detail_hotel_comment_count);
        favoriteLayout = (RelativeLayout) rootView.findViewById(R.id.detail_hotel_favorite_layout);
        hotTag = (TextView) rootView.findViewById(R.id.detail_hotel_hot_tag);
        serviceText = (TextView) rootView.findViewById(R.id.detail_hotel_content);
        roomTabLayout = (RelativeLayout) rootView.findViewById(R.id.detail_hotel_room_tab_layout);
        addressText = (TextView) rootView.findViewById(R.id.detail_hotel_address_text);
        infoTabLayout = (RelativeLayout) rootView.findViewById(R.id.detail_hotel_info_tab_layout);
        roomTabButton = (Button) rootView.findViewById(R.id.room_tab);
        infoTabButton = (Button) rootView.findViewById(R.id.info_tab);
        tabBar = (LinearLayout) rootView.findViewById(R.id.tab_bar);
        checkInText = (TextView) rootView.findViewById(R.id.detail_checkin_date_text);
        checkOutText = (TextView) rootView.findViewById(R.id.detail_checkout_date_text);
        nightsText = (TextView) rootView.findViewById(R.id.detail_room_date_count_text);
        indicator = rootView.findViewById(R.id.indicator);
        titleLayoutTransparent = (RelativeLayout) rootView.findViewById(R.id.title_layout_transparent);
        titleLayoutSolid = (RelativeLayout) rootView.findViewById(R.id.title_layout_solid);
        hotelNameText = (TextView) rootView.findViewById(R.id.title_text);
        hotelNameTitleText = (TextView) rootView.findViewById(R.id.detail_title_hotel_name);
        filterLayout = (FrameLayout) rootView.findViewById(R.id.detail_filter_text_layout);
        arrowImage = (ImageView) rootView.findViewById(R.id.detail_filter_arrow);
        roomFilterLayout = (FrameLayout) rootView.findViewById(R.id.detail_room_filter_layout);
        favoriteIcon = (ImageView) rootView.findViewById(R.id.detail_hotel_favorite);
        favoriteIconChecked = (ImageView) rootView.findViewById(R.id.detail_hotel_favorite_checked);
        totalPriceText = (TextView) rootView.findViewById(R.id.total_bg_price_text);
        roomNamesText = (TextView) rootView.findViewById(R.id.total_room_name_text);
        bookButton = (Button) rootView.findViewById(R.id.total_book_button);
        bottomPanel = (LinearLayout) rootView.findViewById(R.id.total_bg_layout);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.total_bg_price_layout);
        filterArrow = (ImageView) rootView.findViewById(R.id.total_room_filter_arrow);
        scrollView = (StickyScrollView) rootView.findViewById(R.id.detail_scrollview);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.detail_header_layout);
        calendarClickView = rootView.findViewById(R.id.total_bg_click);
        floatingLayout = (LinearLayout) rootView.findViewById(R.id.floating_layout);
        roomListContainer = (LinearLayout) rootView.findViewById(R.id.detail_room_list_container);
        roomListView = (FullListView) rootView.findViewById(R.id.hotel_commit_list);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.hotel_detail_loading_bar);

        // The adapter must exist before it is attached on the next step.
        initAdapter();

        roomListView.setAdapter(roomAdapter);

        addLayoutListener();

        // The page starts with the solid title fully visible and the transparent one hidden;
        // scrollView is given both views after that.
        titleLayoutTransparent.setAlpha(0);
        titleLayoutSolid.setAlpha(1);

        scrollView.setIsSlowlyChange(true);
        scrollView.setTitleView(titleLayoutTransparent, titleLayoutSolid);
    }


    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected HotelDetailPresenter createPresenter() {
        return new HotelDetailPresenter();
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
        // Clearing the adapter empties the room list while a load is in progress.
        roomAdapter.setData(null);
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onHotelLoaded(HotelDetailBean.ResultEntity result) {
        // The base title bar is hidden because this layout carries its own title views.
        getTitleBar().setVisible(false);
        hotelDetail = result;
        // This local list shadows the rooms field, so loading a hotel leaves the current selection
        // untouched.
        List<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms = result.getHouses().getRooms();
        roomAdapter.setData(rooms);

        // The footer depends on the measured list height, so it is rebuilt after new rows are set.
        updateFooter();
        showHotelInfo(result);
    }


    private void showHotelInfo(HotelDetailBean.ResultEntity result) {
        hotelNameText.setText(result.getName());
        hotelNameTitleText.setText(result.getName());
        // The value "1" means the hotel is favourited; both the page icon and the title-bar icon
        // are switched together.
        if (result.getCollected().equals("1")) {
            favoriteIcon.setImageResource(R.drawable.detail_hotel_favorite_checked);
            favoriteIconChecked.setImageResource(R.drawable.detail_hotel_favorite_checked_title);
        } else {
            favoriteIcon.setImageResource(R.drawable.detail_hotel_favorite);
            favoriteIconChecked.setImageResource(R.drawable.detail_hotel_favorite_title);
        }
        hotTag.setVisibility(result.getHotflag() == 1 ? View.VISIBLE : View.GONE);
        scoreText.setText(result.getScore() + "分");
        commentCountText.setText(result.getCommentuser() + "人点评");
        serviceText.setText(result.getService());
        addressText.setText(result.getAddressname() + result.getAddresscontent());
        photoCountText.setText(result.getPiccount() + "张");
        ImageLoader.getInstance().displayImage(result.getImg(), hotelImage);
    }


    @Override
    public void bindItem(CommonViewHolder viewHolder, HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity item, int position) {
        viewHolder.setText(R.id.detail_hotel_room_name, item.getName());
        viewHolder.setText(R.id.detail_hotel_content, item.getContent());
        viewHolder.setText(R.id.detail_hotel_room_price, "￥" + item.getPrice());

        // A count of zero or less shows the reduce button and hides the add button; a positive
        // count does the opposite. Visibility and listeners are set on every bind because row
        // views are recycled.
        if (item.getCount() <= 0) {
            viewHolder.setVisible(R.id.detail_hotel_room_reduce, true);
            viewHolder.setVisible(R.id.detail_hotel_room_add, false);
        } else {
            viewHolder.setVisible(R.id.detail_hotel_room_reduce, false);
            viewHolder.setVisible(R.id.detail_hotel_room_add, true);
        }

        viewHolder.getView(R.id.detail_hotel_room_add).setOnClickListener(new AddRoomListener(this, item));
        viewHolder.getView(R.id.detail_hotel_room_reduce).setOnClickListener(new RemoveRoomListener(this));
    }

    @Override
    public void onCollectSuccess(String message) {
        favoriteIcon.setImageResource(R.drawable.detail_hotel_favorite_checked);
        favoriteIconChecked.setImageResource(R.drawable.detail_hotel_favorite_checked_title);
        hotelDetail.setCollected("1");
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onDateSelected(Date in, Date out) {
        // The text views show MM月dd日, while the fields keep yyyy-MM-dd for requests; nights is
        // then recomputed from the two dates.
        checkInText.setText(DateUtil.format(in, "MM月dd日"));
        checkOutText.setText(DateUtil.format(out, "MM月dd日"));

        checkInDate = DateUtil.format(in, "yyyy-MM-dd");
        checkOutDate = DateUtil.format(out, "yyyy-MM-dd");

        nights = DateUtil.countNights(in, out);
        nightsText.setText("共" + nights + "晚");
    }

    private void animateIndicator(int position) {
        // Moves from the old tab offset to the new one; with indicatorWidth 360, going from page 0
        // to page 1 translates 0 to 360. It reads currentPage before onPageSelected updates it,
        // and fill-after keeps the indicator at its end position.
        Animation animation = new TranslateAnimation(currentPage * indicatorWidth, position * indicatorWidth,
                0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        indicator.startAnimation(animation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_detail;
    }

    @Override
    protected void onViewReady(View rootView) {
        // Shows the loading view and requests the detail again with the current id and dates.
        onRefreshStart();
        loadRoomList();
    }

    @Override
    public void onRoomsRefreshed(HotelDetailBean.ResultEntity result) {
        // After a refresh the new rooms are shown and the selection is emptied, so updateTotal
        // then shows 无 and 0.0 and slides the panel out.
        roomAdapter.setData(result.getHouses().getRooms());
        if (rooms != null && rooms.size() > 0) {
            rooms.clear();
        }

        updateTotal();
        updateFooter();
    }

    @Override
    protected void bindListeners() {
        scrollView.setOnScrollListener(this);
        calendarClickView.setOnClickListener(new CalendarClickListener(this));
        tabBar.setOnClickListener(new TabBarClickListener(this));
        dateLayout.setOnClickListener(new DateClickListener(this));
        favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
        roomTabLayout.setOnClickListener(new RoomTabClickListener(this));
        infoTabLayout.setOnClickListener(new InfoTabClickListener(this));
        roomTabButton.setOnClickListener(new RoomTabButtonClickListener(this));
        infoTabButton.setOnClickListener(new InfoTabButtonClickListener(this));
        filterLayout.setOnClickListener(new FilterClickListener(this));
        roomFilterLayout.setOnClickListener(new RoomFilterClickListener(this));
        bookButton.setOnClickListener(new BookClickListener(this));
    }


    @Override
    public void showRefreshError(String message) {
        ToastUtil.show(getActivity(), message);
    }


    @Override
    protected void initData() {
        rooms = new ArrayList<>();
        roomCounts = new HashMap<>();

        // Read from layout params, so it is the declared height rather than a measured one;
        // updateTotal and updateFooter depend on it being set here.
        containerHeight = bottomPanel.getLayoutParams().height;

        titleHeight = DensityUtil.dip2px(getActivity(), 48);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Without arguments hotelId stays 0 and both dates stay null when the request is made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            hotelId = bundle.getInt("id");

            String startDate = bundle.getString("start_time");
            String endDate = bundle.getString("end_time");

            // Both dates must be present and non-empty to be used. Otherwise the presenter
            // supplies default dates through onDateSelected, which also sets nights.
            if (startDate == null || startDate.length() <= 0 || endDate == null || endDate.length() <= 0) {
                ((HotelDetailPresenter) presenter).loadDefaultDates();
            } else {
                checkInDate = startDate;
                checkOutDate = endDate;
                checkInText.setText(DateUtil.convertFormat(startDate, "yyyy-MM-dd", "MM月dd日"));
                checkOutText.setText(DateUtil.convertFormat(endDate, "yyyy-MM-dd", "MM月dd日"));
                nights = DateUtil.parseDaysBetween(startDate, endDate, "yyyy-MM-dd");
                nightsText.setText("共" + nights + "晚");
            }
        }

        // Runs after the date handling, so the request carries whatever dates are set at this
        // point.
        loadRoomList();
    }

    private void loadRoomList() {
        ((HotelDetailPresenter) presenter).loadDetail(this, hotelId, checkInDate, checkOutDate);
    }


    private void addLayoutListener() {
        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }


    /**
     * When the popup is showing, it is told state 1 and the arrow turns back to 0°. Otherwise a
     * new popup is built from the current selection and dates, anchored at calendarClickView, and
     * the arrow turns to 180°.
     */
    final void toggleFilter() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.handleState(1);
            rotateArrow(0);
        } else {
            filterPopup = new RoomListPopup(getActivity(), 1,
                    rooms, checkInDate, checkOutDate);
            filterPopup.setOnRoomsChangedListener(new RoomsChangedListener(this));
            filterPopup.setOnStateListener(new PopupStateListener(this));
            filterPopup.show(calendarClickView);
            rotateArrow(1);
        }
    }

    @Override
    public void onUncollectSuccess(String message) {
        favoriteIcon.setImageResource(R.drawable.detail_hotel_favorite);
        favoriteIconChecked.setImageResource(R.drawable.detail_hotel_favorite_title);
        hotelDetail.setCollected("0");
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onCollectError(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onUncollectError(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        animateIndicator(position);

        currentPage = position;
        // Only tabs 0 and 1 change the button selection; any other position just moves the
        // indicator.
        switch (position) {
            case 0:
                roomTabButton.setSelected(true);
                infoTabButton.setSelected(false);
                break;
            case 1:
                roomTabButton.setSelected(false);
                infoTabButton.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final boolean isCollected() {
        return hotelDetail.getCollected().equals("1");
    }

    @Override
    public void onLoadError(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * Unlike loadRoomList, this calls refreshDetail, with the same id and the current dates.
     */
    public void reloadRooms() {
        ((HotelDetailPresenter) presenter).refreshDetail(this, hotelId, checkInDate, checkOutDate);
    }

    private void initAdapter() {
        roomAdapter = new CommonAdapter<>(getActivity(), null,
                R.layout.item_hotel_room_detail, this);
    }


    @Override
    public void onRefreshStart() {
        showLoadingView(true);
    }

    public Object getEmptyData() {
        return "";
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void onLoadMoreStop() {
        showLoadingView(false);
    }

    /**
     * The old footer is removed first so only one spacer exists. minFooterHeight is the screen
     * height minus the status bar and two title heights; the spacer is containerHeight plus any
     * shortfall. For example, with a 1920 px screen, a 72 px status bar and a 144 px title, the
     * minimum is 1560, so a 1000 px list gets containerHeight + 560 and a 2000 px list gets
     * containerHeight alone.
     */
    private void updateFooter() {
        roomListView.removeFooterView(footerView);
        int listHeight = ListViewUtil.getListViewHeight(roomListView);

        minFooterHeight = screenHeight - ScreenUtil.getStatusBarHeight(getActivity()) - titleHeight * 2;
        int height = containerHeight;
        if (listHeight < minFooterHeight) {
            height += (minFooterHeight - listHeight);
        }

        footerView = new View(getActivity());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        roomListView.addFooterView(footerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event dates are yyyy-MM-dd; after the labels, fields and nights are updated, the rooms
     * are requested again for the new stay.
     */
    public void onEventMainThread(DateChangeEvent event) {
        String startDate = event.getCheckIn();
        String endDate = event.getCheckOut();

        checkInText.setText(DateUtil.convertFormat(startDate, "yyyy-MM-dd", "MM月dd日"));
        checkOutText.setText(DateUtil.convertFormat(endDate, "yyyy-MM-dd", "MM月dd日"));

        checkInDate = startDate;
        checkOutDate = endDate;

        nights = DateUtil.parseDaysBetween(startDate, endDate, "yyyy-MM-dd");
        nightsText.setText("共" + nights + "晚");

        reloadRooms();
    }

    /**
     * A nonzero target turns the arrow from 0° to 180°, and zero turns it back, pivoting on its
     * centre; fill-after keeps the final angle.
     */
    void rotateArrow(int targetState) {
        float toDegree = targetState != 0 ? 180F : 0F;
        float fromDegree = targetState == 0 ? 180F : 0F;
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        filterArrow.startAnimation(rotateAnimation);
    }

    /**
     * The event's list replaces the selection outright before the totals are recomputed.
     */
    public void onEventMainThread(RoomFilterEvent event) {
        rooms = event.getRooms();
        updateTotal();
    }

    /**
     * Example with nights 2 and rooms [A, A, B], where A has nightly prices 200 and 210 and B has
     * 300: the total is 910.0, the counts are A=2 and B=1, and the names line reads "A 2晚 + A 2晚 +
     * B 2晚". At most four names are listed, and "..." follows the fourth whenever there are four
     * or more rooms.
     */
    final void updateTotal() {
        totalPrice = 0f;
        StringBuilder builder = new StringBuilder();
        String totalPriceString;
        HashMap<String, Integer> tempCounts = new HashMap<>();

        if (rooms != null && rooms.size() > 0) {
            for (int i = 0; i < rooms.size(); i++) {
                HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity room = rooms.get(i);

                int tempCount = 0;
                if (tempCounts.get(room.getId()) != null) {
                    tempCount = tempCounts.get(room.getId());
                }

                tempCounts.put(room.getId(), ++tempCount);

                List<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity.RoomsInfoEntity> prices = room.getHouse();
                if (prices != null && prices.size() > 0) {
                    // Each room contributes the sum of its per-night prices; a room with no price
                    // list adds nothing but is still counted and named.
                    for (HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity.RoomsInfoEntity price : prices) {
                        totalPrice += price.getPrice();
                    }
                }

                if (i <= 3) {
                    if (i != 0) {
                        builder.append(" + ").append(room.getName()).append(" ").append(nights).append("晚");
                    } else {
                        builder.append(room.getName()).append(" ").append(nights).append("晚");
                    }

                    if (i == 3) {
                        builder.append("...");
                    }
                }
            }

            // The counts from this pass overwrite the stored ones for the same ids.
            for (String id : tempCounts.keySet()) {
                roomCounts.put(id, tempCounts.get(id));
            }

            totalPriceString = String.valueOf(totalPrice);
            // The panel slides up from containerHeight to 0; it is skipped if a show has already
            // set animating.
            animateTranslation(bottomPanel, containerHeight, 0, true);
        } else {
            // An empty or null selection clears all counts, shows 无 with a total of 0.0 and slides
            // the panel down.
            roomCounts.clear();
            builder.append("无");
            totalPriceString = "0.0";
            animateTranslation(bottomPanel, 0, containerHeight, false);
        }

        roomNamesText.setText(builder.toString());
        totalPriceText.setText("共 " + totalPriceString + " 元");
    }


    private void updateFilterSelection(int state) {
        // The state is forwarded only to a popup that is currently showing; otherwise nothing
        // happens.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.handleState(state);
        }
    }
}
