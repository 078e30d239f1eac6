/*
 * Gives every fragment the same frame, lifecycle order and presenter wiring as BaseActivity. The
 * presenter and model are made in the constructor through BasePresenter.create, with this fragment
 * as the view. onAttach stores the context and onCreateView nests the subclass layout in the
 * frame. onViewCreated then runs initView() followed by initData(), and onDestroy disposes the
 * presenter's subscriptions.
 */
package com.ralrevel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrevel.lib_base.R;

/**
 * Base of every fragment: the presenter and model are made with the fragment (a visibility hint
 * may reach it before its view), the layout of initLayoutId() sits beside an empty view, then
 * initView() and initData().
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements View.OnClickListener {
    protected View mView;
    protected Context mContext;
    protected Activity mActivity;
    protected P mPresenter;
    protected M mModel;
    private View mContent;

    public BaseFragment() {
        // Running in the constructor makes mPresenter available before any lifecycle callback.
        mPresenter = BasePresenter.create(this);
        if (mPresenter != null) {
            mModel = (M) mPresenter.mModel;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // readyGo builds its Intent from this context, so it needs the fragment to be attached.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.base_fragment, container, false);
        // Inflated against the frame to get its layout parameters, then added at index 0, before
        // the frame's own children.
        mContent = inflater.inflate(initLayoutId(), (ViewGroup) mView, false);
        ((ViewGroup) mView).addView(mContent, 0);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    /**
     * Does nothing here; subclasses that set this fragment as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Needs onCreateView to have run, because mView and mContent are set there.
     */
    protected void showEmpty(int drawableRes, String text) {
        ((ImageView) mView.findViewById(R.id.base_empty_img)).setImageResource(drawableRes);
        ((TextView) mView.findViewById(R.id.base_empty_text)).setText(text);
        mContent.setVisibility(View.GONE);
        mView.findViewById(R.id.base_empty).setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        mView.findViewById(R.id.base_empty).setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
