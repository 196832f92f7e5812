/*
 * Wires up a search box in an activity. It looks up the edit view with id search_edit and sets its
 * hint, clears the text on an item click, and shows the right-side element only while the text
 * holds something other than blanks. The constructor runs the setup, so searchView is set before
 * setText or getText pass through to it.
 */
package com.bralarex.app.framework.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.bralarex.app.framework.interfaces.OnBaseItemOnClick;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;

/**
 * 搜索工具
 *
 */

public class SearchUtil {

    /**
     * 输入
     */
    private LoginItemView searchView;

    public SearchUtil(BaseActivity<LdjAppLication> activity, int hintres) {
        initSearch(activity, hintres);
    }


    /**
     * Each call rebinds searchView and adds one more text watcher to the edit view.
     */
    public void initSearch(BaseActivity<LdjAppLication> activity, int hintres) {
        searchView = (LoginItemView) activity.getView(R.id.search_edit);
        searchView.setHint(hintres);
        // The click id is ignored, so any item click on this view empties the search text.
        searchView.setOnBaseItemOnClick(new OnBaseItemOnClick() {
            @Override
            public void onBaseItemOnClick(int viewid) {
                searchView.setText("");
            }
        });
        searchView.setOnRightImageClick();
        searchView.getViewEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWordStr = searchView.getText();
                // StringUtil.isEmpty counts text made only of spaces, tabs or line breaks as
                // empty, so typing "  " keeps the right element hidden.
                if (StringUtil.isEmpty(keyWordStr)) {
                    searchView.setRightVisibility(false);
                } else {
                    searchView.setRightVisibility(true);
                }
            }
        });
        activity.getView(R.id.search_btn, true);
    }

    public void setText(String sequence) {
        searchView.setText(sequence);
    }

    public String getText() {
        return searchView.getText();
    }


}
