/*
 * Lets the user search companies by name and returns the chosen one to the screen that started it.
 * A search button press, or a list refresh, posts the name to the company-list endpoint. On a
 * successful reply the shared list is emptied and refilled and the adapter redrawn. Tapping a row
 * puts the company id and name into the result intent and closes the screen. The list object is
 * created once and handed to the adapter, so it is changed in place and never reassigned.
 */
package com.bralarex.app.ldj4s.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.SearchUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.framework.view.xlist.XListView;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.adapter.CompanyAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 公司选择
 */
public class CompanyActivity extends BaseActivity<LdjAppLication> {

    private XListView xlistview;
    private SearchUtil search;
    private List<FXJson> list = new ArrayList<FXJson>();
    private CompanyAdapter adapter;

    /*
     * (non-Javadoc)
     * @see com.bralarex.app.framework.view.activity.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        initView();
        search = new SearchUtil(this, R.string.text_companyname);
    }

    private void initView() {
        // 标题
        title = new TitleManager(this);
        title.resetTitle(R.string.title_company);
        title.resetLeftImg(R.drawable.ic_fanhui, this);

        xlistview = (XListView) getView(R.id.xListView);
        // The footer is shown until a response arrives; both request callbacks hide it again.
        xlistview.showFooterView(true);
        // Both pull gestures are turned off, so searches normally start from the search button.
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(false);
        adapter = new CompanyAdapter(context, list, R.layout.item_company);
        xlistview.setAdapter(adapter);

        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                httpCompanyList(search.getText());
            }

            @Override
            public void onLoadMore() {
            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Click positions run one ahead of adapter indices here, so position 1 maps to
                // item 0, the first company.
                FXJson json = adapter.getItem(position - 1);
                Intent intent = new Intent();
                intent.putExtra(Constants.ac_company_id,
                        json.getStr(adapter.json_company_id));
                intent.putExtra(Constants.ac_company_name, json.getStr(adapter.json_company));
                // The caller gets RESULT_OK with these two extras; the left title view closes the
                // screen without setting any result.
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                String companyName = search.getText();
                // An empty name shows the hint text as a toast and sends no request.
                if (StringUtil.isEmpty(companyName)) {
                    ToastUtil.showToast(context, R.string.text_companyname);
                } else {
                    httpCompanyList(companyName);
                }
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
        }
    }

    private void httpCompanyList(String company_name) {
        RequestParams params = new RequestParams();
        params.put("company_name", company_name);
        taboltRequst.post(context, actionUtil.getCompanyList(), params,
                new TaboltCallBack<String>() {

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        ToastUtil.showToast(context, R.string.net_error);
                        // On a network failure the current rows stay as they were; only the
                        // refresh state and the footer are reset.
                        xlistview.stopRefresh();
                        xlistview.showFooterView(false);
                    }

                    @Override
                    public void onSuccess(String t) {
                        xlistview.stopRefresh();
                        xlistview.showFooterView(false);
                        BaseBean banse = new BaseBean(t);
                        // Rows are parsed before the success check; on a non-success reply they
                        // are discarded and the server message is shown instead.
                        List<FXJson> lists = banse.parseBaseLists();

                        if (banse.isSuccess()) {

                            // A successful reply replaces all rows, so results from an earlier
                            // search never mix with new ones.
                            list.clear();
                            list.addAll(lists);

                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtil.showToast(context, banse.getMsg());
                        }
                    }
                });
    }

}
