/*
 * Shows the user's favourite hotels grouped by city, loaded through CollectPresenter. The adapter
 * uses row_collect and takes this fragment as its ItemBinder, so bindItem builds each city row
 * together with its hotel child rows. Pulling is turned off, so the list reloads only in initData,
 * onViewReady and after a successful cancel. An empty result shows an error message instead.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.CollectListBean;
import com.soltevel.customer.presenter.CollectPresenter;
import com.soltevel.customer.ui.view.CollectView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.customizeView.pullToRefreshListView.PullToRefreshListView;
import com.soltevel.library.mvp.MvpBasePresenter;
import com.soltevel.library.util.ToastUtil;

import java.util.List;

public class HotelCollectListFragment extends BaseFragment implements CollectView, ItemBinder<CollectListBean.ResultEntity> {
    private PullToRefreshListView collectList;
    private CommonAdapter collectAdapter;

    private void initAdapter() {
        // The adapter starts with no data; onCollectListLoaded fills it.
        collectAdapter = new CommonAdapter<>(getActivity(), null, R.layout.row_collect, this);
    }

    private void attachPresenter() {
        ((CollectPresenter) presenter).loadCollect(this);
    }

    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initViews(View view) {
        collectList = (PullToRefreshListView) view.findViewById(R.id.collect_list);

        initAdapter();

        collectList.setAdapter(collectAdapter);
        // Both pull-to-load-more and pull-to-refresh are off, so the list cannot be reloaded by
        // gesture.
        collectList.setPullLoadEnable(false);
        collectList.setPullRefreshEnable(false);
    }

    @Override
    public void onCollectListLoaded(CollectListBean collectListBean) {
        // Any refresh state is ended first; a null bean changes nothing else.
        collectList.stopRefresh();
        if (collectListBean != null) {
            // A null or empty result shows the "no favourites" message, and a non-empty one hides
            // the error view through the empty-message case of showError(String).
            if (collectListBean.getResult() == null || collectListBean.getResult().size() == 0) {
                showError("无收藏的酒店");
            } else {
                showError(null);
            }
            // The data are set even when the list is empty, so rows from an earlier load are
            // cleared.
            collectAdapter.setData(collectListBean.getResult());
        }

    }

    /**
     * Sets the city name on the row, then builds one child row per hotel in that city's list.
     */
    public void bindItem(CommonViewHolder holder, CollectListBean.ResultEntity resultEntity, int position) {
        if (resultEntity != null) {
            holder.setText(R.id.name, resultEntity.getCity());
            LinearLayout childItems = (LinearLayout) holder.getView(R.id.child_item_container);
            List<CollectListBean.ResultEntity.ListEntity> list = resultEntity.getList();
            // Rows are recycled, so earlier hotel rows are removed before this city's hotels are
            // added, also when the new list is empty.
            childItems.removeAllViews();
            if (list != null && list.size() > 0) {
                for (CollectListBean.ResultEntity.ListEntity listEntity : list) {
                    // Each hotel row is inflated without a parent and added to the city's
                    // container.
                    View childItem = View.inflate(getActivity(), R.layout.row_collect_child, null);
                    TextView name = (TextView) childItem.findViewById(R.id.name);
                    View container = childItem.findViewById(R.id.row_child);

                    // Each hotel row gets its own listeners, holding that hotel's entry.
                    container.setOnClickListener(new CollectItemClickListener(this, listEntity));
                    container.setOnLongClickListener(new CollectItemLongClickListener(this, listEntity));
                    name.setText(listEntity.getName());
                    childItems.addView(childItem);
                }
            }
        }
    }

    @Override
    public void onCancelFailed(String msg) {
        ToastUtil.show(getActivity(), "取消收藏失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_collect_list;
    }

    @Override
    protected void onViewReady(View view) {
        // Shows the loading view before the request starts.
        showLoading();
        attachPresenter();
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void onCancelSuccess(String message) {
        // Reloads the list so that the removed hotel disappears from it.
        attachPresenter();
        ToastUtil.show(getActivity(), "取消收藏成功");
    }

    @Override
    protected void initData() {
        // Shows the loading view, then starts loading the favourites.
        showLoading();
        attachPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void showContent() {
        showLoadingView(false);
    }

    @Override
    public void showProgress() {
        showDefaultProgress(true);
    }

    @Override
    public void dismissProgress() {
        dismissDialog();
    }

    @Override
    protected MvpBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object getTitleText() {
        return "收藏列表";
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
