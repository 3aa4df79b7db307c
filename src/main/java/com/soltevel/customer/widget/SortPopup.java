/*
 * Sort-order popup with five options. Construction dims the activity window to 0.3 alpha, measures
 * the option layout's natural height, marks the current sort code and wires one click listener to
 * each option. A click stores the new code in sortType, tells sortListener when the code changed
 * and dismisses; PopupDismissListener then restores full opacity 300 ms later. The codes are 1
 * recommended, 2 score high to low, 3 score low to high, 4 price high to low and 5 price low to
 * high.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.soltevel.customer.R;

public class SortPopup extends PopupBase {

    private LinearLayout contentLayout;

    OptionView recommendOption;

    OptionView scoreDescOption;

    OptionView scoreAscOption;

    OptionView priceDescOption;

    OptionView priceAscOption;

    OnSortListener sortListener;

    /**
     * The current sort code, 1 to 5; the option click listeners update it.
     */
    int sortType;

    private int contentHeight;

    public SortPopup(Activity activity, int sortType) {
        super(activity);
        this.sortType = sortType;
        this.setAnimationStyle(R.style.AnimationPreview);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        setFocusable(true);
        setOutsideTouchable(true);
        // The dim takes effect when the popup is built, not when it is shown.
        params.alpha = 0.3f;
        activity.getWindow().setAttributes(params);
        setOnDismissListener(new PopupDismissListener(this));
        contentLayout = (LinearLayout) getContentView().findViewById(R.id.layout);
        // UNSPECIFIED specs measure the layout's natural height before it is attached; show uses
        // that height as its vertical shift.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        contentHeight = contentLayout.getMeasuredHeight();
        initOptions();
    }

    private void updateOptions(int sortType) {
        // The matching option is checked and coloured red and the others are unchecked in
        // sort_text; a code outside 1 to 5 leaves none checked.
        recommendOption.setOptionChecked(sortType == 1);
        recommendOption.setOptionColor(sortType == 1 ? R.color.red : R.color.sort_text);
        scoreDescOption.setOptionChecked(sortType == 2);
        scoreDescOption.setOptionColor(sortType == 2 ? R.color.red : R.color.sort_text);
        scoreAscOption.setOptionChecked(sortType == 3);
        scoreAscOption.setOptionColor(sortType == 3 ? R.color.red : R.color.sort_text);
        priceDescOption.setOptionChecked(sortType == 4);
        priceDescOption.setOptionColor(sortType == 4 ? R.color.red : R.color.sort_text);
        priceAscOption.setOptionChecked(sortType == 5);
        priceAscOption.setOptionColor(sortType == 5 ? R.color.red : R.color.sort_text);
    }

    private void initOptions() {
        // This needs the five OptionViews that initViews looked up.
        updateOptions(sortType);
        recommendOption.setOnClickListener(new RecommendClickListener(this));
        scoreDescOption.setOnClickListener(new ScoreDescClickListener(this));
        scoreAscOption.setOnClickListener(new ScoreAscClickListener(this));
        priceDescOption.setOnClickListener(new PriceDescClickListener(this));
        priceAscOption.setOnClickListener(new PriceAscClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_screen;
    }

    @Override
    protected void initViews(View v) {
        recommendOption = (OptionView) v.findViewById(R.id.recommend);
        scoreDescOption = (OptionView) v.findViewById(R.id.score_desc);
        scoreAscOption = (OptionView) v.findViewById(R.id.score_asc);
        priceDescOption = (OptionView) v.findViewById(R.id.price_desc);
        priceAscOption = (OptionView) v.findViewById(R.id.price_acs);
        recommendOption.setOptionText("推荐排序");
        scoreDescOption.setOptionText("评分从高到低");
        scoreAscOption.setOptionText("评分从低到高");
        priceDescOption.setOptionText("价格从高到低");
        priceAscOption.setOptionText("价格从低到高");
    }

    public void setOnSortListener(OnSortListener listener) {
        this.sortListener = listener;
    }

    @Override
    public void show(View parent) {
        // A yoff of -contentHeight raises the window by the content's measured height from the
        // usual spot below parent.
        this.showAsDropDown(parent, 0, -contentHeight);
    }

}
