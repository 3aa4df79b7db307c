/*
 * Lets the user tick search options grouped by condition type, starting from earlier choices, and
 * returns the choices to the calling activity. readArguments turns the incoming JSON array into
 * selectionMap. The presenter supplies the condition groups to showConditions, and bindItem draws
 * each group's options as checkboxes that write back through updateSelection. Reset empties the
 * map. Confirm turns the map back into a JSON array of {"typecode","code"} objects, sets it as the
 * activity result under "data" and finishes the activity.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelSearchConditionBean;
import com.soltevel.customer.bean.HotelSearchConditionBean.ResultEntity;
import com.soltevel.customer.bean.HotelSearchConditionBean.ResultEntity.ModelEntity;
import com.soltevel.customer.presenter.HotelSearchConditionPresenter;
import com.soltevel.customer.ui.view.HotelSearchView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.customizeView.pullToRefreshListView.PullToRefreshListView;
import com.soltevel.library.util.ToastUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类名：筛选条件
 *
 */
public class HotelSearchConditionFragment extends BaseFragment<HotelSearchConditionPresenter> implements HotelSearchView, ItemBinder<ResultEntity> {
    /**
     * Both pull gestures are turned off in initViews, so this list only displays the groups.
     */
    private PullToRefreshListView listView;
    private Button resetButton, confirmButton;

    CommonAdapter adapter;

    /**
     * Holds the chosen options keyed by typecode. Each value is a JSONObject holding "typecode"
     * and, under "code", a live HashSet<String> of option codes rather than JSON text. It is null
     * until readArguments, getSelectedCodes or updateSelection creates it.
     */
    HashMap<String, JSONObject> selectionMap;

    /**
     * Expects JSON array text such as [{"typecode":"t1","code":"a,b"}], the same form that the
     * confirm button returns.
     */
    public static Bundle newArguments(String conditionJson) {
        Bundle arg = new Bundle();
        arg.putString("data", conditionJson);
        return arg;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ResultEntity>(getActivity(), null, R.layout.view_item_hotel_search_condition, this);
    }

    protected HotelSearchConditionPresenter buildPresenter() {
        return new HotelSearchConditionPresenter();
    }

    @Override
    protected void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_listview);
        resetButton = (Button) view.findViewById(R.id.reset_button);
        confirmButton = (Button) view.findViewById(R.id.confirm_button);

        initAdapter();
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
    }

    @Override
    public void showConditions(HotelSearchConditionBean bean) {
        // Each ResultEntity is one condition group, and bindItem draws its options.
        adapter.setData(bean.getResult());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_listview_button_bar;
    }

    @Override
    protected void onViewReady(View view) {
        showLoading();
        presenter.loadConditions(this);
    }

    @Override
    protected void bindListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every chosen condition; the rows bind again unticked.
                if (selectionMap != null) {
                    selectionMap.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the map at click time. With nothing chosen, the result is the text
                // [].
                JSONArray array = new JSONArray();
                if(selectionMap != null) {
                    // Map values come in HashMap order and codes come in HashSet order, so neither
                    // the groups nor the codes follow a fixed order. A group whose options were
                    // all unticked stays in the map and goes out with an empty code string. The
                    // cast holds because readArguments and updateSelection store only HashSet
                    // values under "code".
                    for (JSONObject entry : selectionMap.values()) {
                        try {
                            // Each set goes out as "a,b", the form readArguments reads back.
                            array.put(new JSONObject().put("typecode", entry.opt("typecode"))
                                    .put("code", TextUtils.join(",", (HashSet<String>) entry.opt("code"))));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                Intent intent = new Intent();
                // The caller reads the array text under "data", the same key that newArguments
                // uses for the input.
                intent.putExtra("data", array.toString());
                // The result is set on the hosting activity before it is finished.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    protected void initData() {
        readArguments();
        showLoading();
        presenter.loadConditions(this);
    }

    @Override
    protected HotelSearchConditionPresenter createPresenter() {
        return buildPresenter();
    }

    public void showLoading() {
        showLoadingView(true);
    }

    public void showEmpty() {
        showEmptyView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    /**
     * Rebuilds a group's option rows on every bind. Old option views are removed, one row is
     * inflated for each ModelEntity, and each checkbox starts ticked when its code is in the
     * stored set for the group's typecode.
     */
    @Override
    public void bindItem(CommonViewHolder holder, final ResultEntity data, int position) {
        if (data != null) {
            holder.setText(R.id.tv_label, data.getTypename());
            LinearLayout optionLayout = (LinearLayout) holder.getView(R.id.ll_option);

            List<ModelEntity> options = data.getModel();
            // Clears option views left from an earlier bind, in case the row view is reused for
            // another group.
            optionLayout.removeAllViews();
            if (options != null && options.size() > 0) {

                // Read once per bind. For a group with no choices this is a fresh empty set that
                // is not stored, so nothing starts ticked.
                final HashSet<String> codes = getSelectedCodes(data.getTypecode());
                for (final ModelEntity option : options) {
                    View optionView = View.inflate(getActivity(), R.layout.view_item_hotel_search_option, null);
                    TextView label = (TextView) optionView.findViewById(R.id.tv_label);
                    View parent = optionView.findViewById(R.id.ll_parent);
                    final CheckBox selection = (CheckBox) optionView.findViewById(R.id.iv_image);
                    // The checked state is set before the listener is attached, so this initial
                    // tick does not call updateSelection.
                    if (codes.contains(option.getCode())) {
                        selection.setChecked(true);
                    } else {
                        selection.setChecked(false);
                    }
                    selection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Every tick or untick, including one caused by a tap on the row,
                            // updates selectionMap at once.
                            updateSelection(data.getTypecode(), option.getCode(), isChecked);
                        }
                    });

                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap anywhere on the row toggles the box, which then fires the
                            // change listener above.
                            selection.setChecked(!selection.isChecked());
                        }
                    });
                    label.setText(option.getName());
                    optionLayout.addView(optionView);
                }
            }
        }
    }

    /**
     * Looks up without storing. It may create selectionMap, but it never stores the empty objects
     * it makes for a missing group.
     */
    private HashSet<String> getSelectedCodes(final String type) {
        if (selectionMap == null) {
            selectionMap = new HashMap<>();
        }

        JSONObject json = selectionMap.get(type);
        if (json == null) {
            json = new JSONObject();
        }

        HashSet<String> codes = (HashSet<String>) json.opt("code");
        if (codes == null) {
            codes = new HashSet<>();
        }
        return codes;
    }

    /**
     * Adds or removes one code for a group and stores the group's object back. For example,
     * ticking "b" in group "t1" that holds {a} leaves {a, b}, and then unticking "a" leaves {b}.
     * Removing the last code keeps the group with an empty set.
     */
    public void updateSelection(final String type, final String code, boolean add) {
        if (selectionMap == null) {
            selectionMap = new HashMap<>();
        }

        JSONObject json = selectionMap.get(type);
        if (json == null) {
            json = new JSONObject();
        }

        HashSet<String> codes = (HashSet<String>) json.opt("code");
        if (codes == null) {
            codes = new HashSet<>();
        }

        if (add) {
            codes.add(code);
        } else {
            codes.remove(code);
        }
        try {
            json.put("typecode", type);
            json.put("code", codes);
            // Storing the object back is needed for a group seen for the first time, because its
            // object was only just created.
            selectionMap.put(type, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getTitle() {
        return "筛选条件";
    }

    /**
     * Turns the "data" argument into selectionMap, replacing each group's "code" string with a
     * set. For example, {"typecode":"t1","code":"a,b"} is stored under "t1" with the code set {a,
     * b}. A missing or empty code gives a set holding one empty string, because splitting ""
     * returns a single empty part.
     */
    private void readArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            String conditionJson = arg.getString("data");
            try {
                // Invalid JSON is caught below and printed. Groups read before a failing entry
                // stay in the map.
                JSONArray array = new JSONArray(conditionJson);
                for (int i = 0; i < array.length(); i++) {
                    if (selectionMap == null) {
                        selectionMap = new HashMap<>();
                    }

                    JSONObject json = array.getJSONObject(i);

                    HashSet<String> codes = new HashSet<>();
                    String[] codeParts = json.optString("code").split(",");
                    for (int j = 0; j < codeParts.length; j++) {
                        codes.add(codeParts[j]);
                    }

                    json.put("code", codes);

                    // A repeated typecode replaces the earlier entry.
                    selectionMap.put(json.optString("typecode"), json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
