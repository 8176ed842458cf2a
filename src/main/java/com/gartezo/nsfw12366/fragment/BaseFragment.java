/*
 * Base class for the app's fragments. It inflates the layout named by getLayoutId, then runs the
 * subclass hooks in lifecycle order: initView from onViewCreated, and initData from
 * onActivityCreated, which the framework calls after onViewCreated. It holds the attached Context
 * from onAttach until onDetach, and the host AppCompatActivity from onViewCreated on. Helpers
 * launch activities with an extras Bundle, show short toasts, and log the user out.
 */
package com.gartezo.nsfw12366.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.gartezo.nsfw12366.activity.BaseActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.util.PrefsHelper;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    protected Context context;
    /**
     * Set in onViewCreated and not cleared here, so showToast and getContext see null until the
     * view exists.
     */
    protected AppCompatActivity activity;
    private PrefsHelper prefs;
    protected View rootView;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    /**
     * Opens cls with an empty extras Bundle, starting it from packageContext.
     */
    protected void startActivity(Context packageContext, Class<? extends BaseActivity> cls) {
        Bundle mBundle = new Bundle();
        startActivityWithBundle(packageContext, cls, mBundle);
    }

    protected void startActivityWithBundle(Context packageContext, Class<? extends BaseActivity> cls, Bundle mBundle) {
        Intent intent = new Intent(packageContext, cls);
        intent.putExtras(mBundle);
        packageContext.startActivity(intent);
    }

    protected void startActivityForResult(Context packageContext, Class<? extends BaseActivity> cls, int requestCode) {
        Bundle mBundle = new Bundle();
        startActivityForResultWithBundle(packageContext, cls, mBundle, requestCode);
    }

    protected void startActivityForResultWithBundle(Context packageContext, Class<? extends BaseActivity> cls, Bundle mBundle, int requestCode) {
        Intent intent = new Intent(packageContext, cls);
        intent.putExtras(mBundle);
        // The request goes through the host activity, so the result arrives in that activity's
        // onActivityResult with requestCode, not in this fragment.
        getActivity().startActivityForResult(intent, requestCode);
    }

    protected void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires onViewCreated to have run, because it uses prefs and activity. It clears the three
     * login keys, then the push tags and alias, stops push, and only then opens LoginActivity.
     */
    public void logout(String message) {
        prefs.removePreference("IS_LOGIN_12");
        prefs.removePreference("SP_USER_12");
        prefs.removePreference("SP_APP_TOKEN_12");
        JPushInterface.cleanTags(context, 1);
        JPushInterface.deleteAlias(context, 1);
        JPushInterface.stopPush(context);

        showToast(message);
        final Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginType","error301");
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view does not get its layout parameters from
        // container. Subclasses look up their views in rootView.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = ((AppCompatActivity) getActivity());
        // initView runs before prefs is created, so it must not reach logout.
        initView();

        prefs = new PrefsHelper(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public Context getContext() {
        // Returns the activity stored in onViewCreated, not the onAttach context, so callers get
        // null before the view is created.
        return this.activity;
    }

}
