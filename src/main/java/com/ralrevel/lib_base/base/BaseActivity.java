/*
 * Builds each screen on one shared frame and ties it to the app-wide Activity list and to its
 * presenter's lifetime. onCreate registers the screen with BaseAppManager, nests the subclass
 * layout in the frame and makes the presenter through BasePresenter.create. Only then does it call
 * initView() and initData(), so both hooks can use the views, mPresenter and mModel. onDestroy
 * disposes the presenter's subscriptions and removes the registration. Root fragments loaded by
 * loadMultipleRootFragment are remembered so that showHideFragment can switch between them later.
 */
package com.ralrevel.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.lib_base.R;
import com.ralrevel.lib_base.utils.StatusBarUtils;

/**
 * Base of every screen: a title bar above the layout of initLayoutId(), an empty view, the
 * presenter and model made from the generic arguments {@code <P, M>}, then initView() and
 * initData().
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements View.OnClickListener {
    protected Context mContext;
    protected P mPresenter;
    protected M mModel;
    private View mToolBar;
    private TextView mTitle;
    private View mContent;
    private View mEmpty;
    /**
     * Root fragments of the last loadMultipleRootFragment call, stored as the array passed in. It
     * stays empty until then, so showHideFragment does nothing before that call.
     */
    private Fragment[] mRootFragments = new Fragment[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered first so that BaseAppManager.finishActivity and clear can reach this screen
        // from here on; onDestroy removes it.
        BaseAppManager.getInstance().addActivity(this);
        setContentView(R.layout.base_activity);
        mToolBar = findViewById(R.id.base_toolbar);
        mTitle = findViewById(R.id.base_title);
        mEmpty = findViewById(R.id.base_empty);
        findViewById(R.id.base_back).setOnClickListener(this);
        // Inflated against the container to get its layout parameters, but not attached; it is
        // then added at index 0, before any children the frame already gives the container.
        mContent = LayoutInflater.from(this).inflate(initLayoutId(), findViewById(R.id.base_container), false);
        ((ViewGroup) findViewById(R.id.base_container)).addView(mContent, 0);
        // Null when the direct superclass clause carries no type arguments. The presenter gets
        // this screen as its view, and it is made before initView() so the hooks can call it.
        mPresenter = BasePresenter.create(this);
        if (mPresenter != null) {
            // The same model object the presenter was given, so the screen and the presenter share
            // one state.
            mModel = (M) mPresenter.mModel;
        }
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_back) {
            onBackPressed();
        }
    }

    protected void initStatusBar(boolean b) {
        StatusBarUtils.setStatusBar(getWindow(), b);
    }

    /**
     * Needs onCreate to have run, since mTitle is only found there.
     */
    protected void setTitles(int stringRes) {
        mTitle.setText(stringRes);
    }

    protected void setTitles(String title) {
        mTitle.setText(title);
    }

    protected void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The answer comes back to onActivityResult with this requestCode.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /** Hides the layout and shows the picture and text instead. */
    protected void showEmpty(int drawableRes, String text) {
        ((ImageView) findViewById(R.id.base_empty_img)).setImageResource(drawableRes);
        ((TextView) findViewById(R.id.base_empty_text)).setText(text);
        mContent.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        mEmpty.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    /** Puts the fragment in the container, in place of the one there. */
    protected void loadRootFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss does not throw when called after the state was saved, but such a
        // change may be lost if the screen is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Adds all fragments to the container and shows the one at showIndex. */
    protected void loadMultipleRootFragment(int containerId, int showIndex, Fragment... fragments) {
        mRootFragments = fragments;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each fragment is tagged with its class name, so two fragments of one class share a tag.
        // A showIndex outside 0..length-1 leaves every fragment hidden.
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showIndex) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows this root fragment and hides the others. */
    protected void showHideFragment(Fragment show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are matched by identity, not equals, so a fragment that is not in
        // mRootFragments leaves all of them hidden.
        for (Fragment fragment : mRootFragments) {
            if (fragment == show) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back: the fragment back stack first, then the screen. */
    public void onBackPressedSupport() {
        // Calls AppCompatActivity's back handling. It is reached from onBackPressed, so subclasses
        // can override this method instead.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions so that no answer reaches this destroyed screen.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        BaseAppManager.getInstance().removeActivity(this);
    }
}
