/*
 * Shows the logged-in customer's order history as a paged list with pull-to-refresh, load-more and
 * a refresh button. The page field is shared by all three: refresh and the button reset it to 1,
 * load-more reuses it, and a successful response that is not the last page advances it. Page 1
 * results replace the list, later pages append to it, and the adapter is notified to redraw.
 * Tapping a row opens the details screen with that order's id.
 */
package com.bralarex.app.ldj4s.activity.order;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.framework.view.xlist.XListView;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.adapter.HistoryAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends BaseActivity<LdjAppLication> {

    private XListView xlistview;
    private List<FXJson> lists = new ArrayList<>();
    private HistoryAdapter adapter;
    /**
     * Next page to request, sent as the Page parameter; for example, page 1 succeeds without being
     * last, page becomes 2, and the next load-more fetches page 2 and appends it.
     */
    private int page = 1;
    private Animation animation;
    private ImageView titleRight;
    /**
     * True while a request is in flight; the refresh button checks it so that a tap during loading
     * only spins the icon.
     */
    private boolean isAnim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyorder);
        initView();
        showProgressDialog();
        httpHistory();
        // Loaded after the first request starts; only the refresh button uses it.
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_progress_anim);

    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(getString(R.string.title_historyorder));
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        title.resetRightImg(R.drawable.refresh, this);
        titleRight = (ImageView) getView(R.id.right_i_view);
        xlistview = (XListView) getView(R.id.xListView);
        adapter = new HistoryAdapter(context, lists, R.layout.item_history);
        xlistview.showFooterView(true);
        // Load-more stays off until a response shows that more pages exist.
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setAdapter(adapter);

        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                httpHistory();
            }

            @Override
            public void onLoadMore() {
                httpHistory();
            }
        });

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one because the list's first row comes before the
                // adapter's items.
                FXJson json = adapter.getItem(position - 1);
                if (json != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.ac_OrderId, json.getStr("id"));
                    NavigateUtil.startOrderDetailsActivity(context, bundle);
                }
            }
        });
    }

    private void httpHistory() {
        isAnim = true;
        RequestParams params = new RequestParams();
        // Assumes an account bean is present, since the company id is read from it.
        params.put("company_id", app.getAccountBean().getCompany_id());
        params.put("customer_id", app.getAccountId());
        params.put("Page", page);
        taboltRequst.post(context, actionUtil.getOrderList(), params, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                isAnim = false;
                titleRight.clearAnimation();
                closeProgressDialog();
                xlistview.stopLoadMore();
                xlistview.stopRefresh();
                // Both callbacks end the spinner, the dialog and the list's loading states the
                // same way before they diverge.
                xlistview.showFooterView(false);
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                isAnim = false;
                titleRight.clearAnimation();
                closeProgressDialog();
                xlistview.stopLoadMore();
                xlistview.stopRefresh();
                xlistview.showFooterView(false);
                BaseBean bean = new BaseBean(t);
                List<FXJson> l = bean.parseBaseLists();
                if (bean.isSuccess()) {
                    // A first-page response replaces the list, so a refresh does not duplicate
                    // rows.
                    if (page == 1)
                        lists.clear();
                    lists.addAll(l);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, bean.getMsg());
                }
                // A failed response that is not the last page leaves page as it is, so load-more
                // asks for it again.
                if (bean.isLastPage()) {
                    // On the last page load-more is turned off whether or not the response
                    // succeeded.
                    xlistview.setPullLoadEnable(false);
                } else if (bean.isSuccess()) {
                    page++;
                    xlistview.setPullLoadEnable(true);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_it_view:
                finishActivity();
                break;
            case R.id.right_it_view:
                titleRight.startAnimation(animation);
                // The icon spins on every tap, but a new request starts only if none is running;
                // the running one clears the animation when it ends.
                if (!isAnim) {
                    page = 1;
                    httpHistory();
                }
                break;
        }
    }

}
