/*
 * Shows a swipeable welcome sequence of three full-page images in a ViewPager. initView must run
 * before initData, because initData attaches an adapter to the pager. The adapter builds one
 * WelcomeFr per drawable and passes true as the second argument only for the last page.
 */
package com.bralarex.app.ldj4s.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bralarex.app.framework.view.activity.BaseFragmentActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.activity.login.fr.WelcomeFr;

public class WelcomeActivity extends BaseFragmentActivity<LdjAppLication> {

    private ViewPager pager;
    /**
     * Drawable ids of the pages in order; the array's length sets the page count.
     */
    private Integer[] views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        initView();
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    public void initData() {
        views = new Integer[]{R.drawable.wlc_one, R.drawable.wlc_two, R.drawable.wlc_three};
        FistViewAdapter adapter = new FistViewAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
    }

    public void initView() {
        pager = findViewById(R.id.wl_pager);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    class FistViewAdapter extends FragmentPagerAdapter {

        public FistViewAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Three drawables give three pages, at positions 0 to 2.
            return views.length;
        }

        @Override
        public Fragment getItem(int position) {
            // views.length - 1 is 2, so only the third page receives true.
            return new WelcomeFr(views[position], position == views.length - 1);
        }
    }

}
