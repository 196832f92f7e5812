/*
 * Home screen with a grid of three entries, for placing an order, contacts and order history, each
 * opening its activity with the entry's own bundle; the title's right image opens settings. A back
 * press exits the app only when TimeUtil reports a fast repeat; otherwise a hint toast is shown.
 */
package com.bralarex.app.ldj4s.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bralarex.app.framework.bean.MainItem;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.TimeUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.activity.contact.ContactActivity;
import com.bralarex.app.ldj4s.activity.order.HistoryListActivity;
import com.bralarex.app.ldj4s.activity.order.PlaceActivity;
import com.bralarex.app.ldj4s.adapter.MainGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 主界面
 */
public class MainActivity extends BaseActivity<LdjAppLication> {

    // 布局
    private GridView mGrid;
    // 数据
    private List<MainItem> items = new ArrayList<MainItem>();
    // 适配器
    private MainGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Items are added before initView builds the adapter over the same list, so the grid holds
        // all three entries on its first layout.
        initMainItem();
        initView();
    }

    private void initView() {
        // 标题
        title = new TitleManager(this);
        title.resetTitle(getString(R.string.title_main));
        title.resetRightImg(R.drawable.ic_setting, this);

        mGrid = (GridView) getView(R.id.main_gridView);
        adapter = new MainGridAdapter(context, items, R.layout.layout_main_item);
        mGrid.setAdapter(adapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Grid positions index straight into items, so position 0 opens PlaceActivity, 1
                // ContactActivity and 2 HistoryListActivity; every bundle is null, so no extras
                // are added.
                NavigateUtil.startBaseActivity(context,
                        items.get(position).getActivityClass(),
                        items.get(position).getBundle());
            }
        });
    }

    private void initMainItem() {
        items.add(new MainItem("下单", R.drawable.main_yellow_onclick,
                R.drawable.ico_main_order, PlaceActivity.class, null));
        items.add(new MainItem("联系人", R.drawable.main_green_onclick,
                R.drawable.ico_main_user, ContactActivity.class, null));
        items.add(new MainItem("历史订单", R.drawable.main_pink_onclick,
                R.drawable.ico_main_his, HistoryListActivity.class, null));
    }

    @Override
    public void onClick(View v) {
        // Opens settings without checking the view id; the title's right image is the only view
        // given this listener here.
        NavigateUtil.startSettingActivity(context, null);
    }

    /*
     * (non-Javadoc)
     * @see com.bralarex.app.framework.view.activity.BaseActivity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // 双击推出
        if (TimeUtil.isFastDoubleClick()) {
            // On a fast repeat press the session is cleared in memory and every activity is
            // finished through the application.
            app.editApp();
        } else {
            ToastUtil.showToast(context, R.string.hint_exitapp);
        }
    }
}
