/*
 * Shows one welcome image page, and on the page marked as the app start it turns a tap into the
 * next screen. The image resource and the start flag travel in the fragment arguments and are read
 * back when the view is built. Only then is the click listener attached, so other pages ignore
 * taps. A tap records the welcome count and then goes to the main screen if already logged in,
 * tries an automatic login when that is enabled, or opens the login screen; in each case it
 * finishes the host activity.
 */
package com.bralarex.app.ldj4s.activity.login.fr;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.requse.LoginRequst;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.framework.view.activity.fr.BaseFragment;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;

public class WelcomeFr extends BaseFragment<LdjAppLication> {
    private int srcId;
    private boolean isStartApp;

    /**
     * Empty constructor for re-creation by the fragment manager; the page and flag then come only
     * from the saved arguments.
     */
    public WelcomeFr() {
    }

    /**
     * The page is kept in the arguments, so the fragment manager can rebuild it on rotation.
     */
    public WelcomeFr(int srcid, boolean isstartApp) {
        Bundle args = new Bundle();
        args.putInt("srcId", srcid);
        args.putBoolean("isStartApp", isstartApp);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        srcId = bundle.getInt("srcId");
        isStartApp = bundle.getBoolean("isStartApp");
        View view = inflater.inflate(R.layout.fragment_welcome, null);
        ImageView image = (ImageView) view.findViewById(R.id.fm_w_ic);
        image.setImageResource(srcId);
        // Only the start page gets a listener, so onClick runs only for that page.
        if (isStartApp)
            image.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Saving the welcome count first means it is stored whichever route below is taken.
        app.getSharedUtil().saveWelcomeNum(Constants.WelcomNum);
        if(app.isLogin){
            NavigateUtil.startMainActivity(getActivity());
        }else if(app.isautomaticLogo()){
            // The callbacks run only when the request completes, after finishActivity() below has
            // already been called, so navigation starts from the activity kept here.
            final Activity activity = getActivity();
            LoginRequst requst = new LoginRequst(activity, new OnRequstInterface<AccountBean>() {
                @Override
                public void onRequstFailure(String error) {
                   NavigateUtil.startLoginActivity(activity);
                }
                @Override
                public void onRequstSuccess(AccountBean account) {
                    app.successlogin(null,account,true);
                    NavigateUtil.startMainActivity(activity);
                }
            });
            requst.startLogin(app.getLoginBean());
        }else{
            NavigateUtil.startLoginActivity(getActivity());
        }
        finishActivity();
    }

    @Override
    public void currentFragmentFocus(int selectPosition, int lastPosition) {
    }
}
