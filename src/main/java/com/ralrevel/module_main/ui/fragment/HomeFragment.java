/*
 * Builds the home screen of a game catalogue. initView looks up every widget and registers
 * listeners, then initData sets section visibility from feature flags, shows a loading dialog and
 * fires five presenter requests. Each result comes back through a success or fail callback of
 * RecommendView. The success callbacks refill the shared lists in place and rebuild banners, grids
 * and view pagers from them. Click handlers later index those same lists by position, so each list
 * must stay in the order its view displays it. Pull-to-refresh repeats the same five requests.
 */
package com.ralrevel.module_main.ui.fragment;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyGridView;
import com.ralrevel.lib_base.widget.MyViewPager;
import com.ralrevel.lib_common.adapter.MyViewPagerAdapter;
import com.ralrevel.lib_common.bean.AutoVerticalViewDataData;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.lib_common.widget.AutoVerticalViewView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameClothesAdapter;
import com.ralrevel.module_main.adapter.RecommendGameAdapter;
import com.ralrevel.module_main.adapter.RecommendGameClassifyAdapter;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RecommendPresenter;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.ServiceReleaseActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.view.RecommendView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the listener for view clicks, both banners' clicks, pull-to-refresh, both
 * grids' item clicks and the clothes adapter callback. Every handler therefore lives in this class
 * and tells its sources apart by view id or by the parent view.
 */
public class HomeFragment extends BaseFragment<RecommendPresenter, MainModel> implements RecommendView, OnBannerListener, OnRefreshListener, AdapterView.OnItemClickListener, GameClothesAdapter.ClothesCallBack {

    // 首页轮播
    private Banner main_recommend_banner;
    /**
     * Handed to the main banner by setImages, and its image loader casts each element back to
     * BannerBean. OnBannerClick indexes this list by banner position, so it has to hold the same
     * items in the same order as the displayed images.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    // vip权益模块
    private Banner main_vip_banner;
    /**
     * Holds up to three VIP image URL strings taken from the third-login info. When the list is
     * empty, the VIP banner is hidden.
     */
    private List<String> svip = new ArrayList<>();
    // 推荐游戏列表
    private MyGridView main_recommend_game;
    /**
     * Holds the first four games of the list. The adapter is built once with this list object and
     * later loads only call notifyDataSetChanged, so the list is cleared and refilled rather than
     * reassigned.
     */
    private List<GameListBean> recommendGame = new ArrayList<>();
    private RecommendGameAdapter recommendGameAdapter;
    // 热玩游戏列表
    private LinearLayout main_recommend_hot_layout;
    private MyViewPager main_recommend_hot_viewPager;
    /**
     * Holds at most nine games, which are split into up to three pages of three for the hot pager.
     */
    private List<GameListBean> hotGame = new ArrayList<>();
    /**
     * The featured game of the hot section. It stays null until a game list has at least 14
     * entries, and both the card and its click handler check for null.
     */
    private GameListBean gameBean;
    /**
     * The second featured card, taken from list index 24. It is shown inside the mood section, and
     * a null value hides that card's title and frame.
     */
    private GameListBean gameBean2;
    private TextView main_fragment_hot_title1;
    private TextView main_fragment_hot_title2;
    // 热门推荐
    private LinearLayout main_recommend_layout;
    private MyViewPager main_recommend_hot_viewPager4;
    /**
     * Has no upper bound: every game from list index 28 on lands here. The list is paged by threes
     * into the fourth view pager.
     */
    private List<GameListBean> recommendList = new ArrayList<>();
    private LinearLayout main_recommend_mood_layout;
    private MyViewPager main_recommend_mood_viewPager;
    /**
     * Holds at most nine games, paged by threes into the mood view pager.
     */
    private List<GameListBean> moodGame = new ArrayList<>();
    // 下拉刷新
    private SmartRefreshLayout main_recommend_swipe;
    // 分页
    private FrameLayout main_recommend_hot_frame;
    private FrameLayout main_recommend_hot_frame2;
    /**
     * Holds the page fragments for the three pagers. They are rebuilt on every game list load and
     * handed to a fresh adapter, so stale pages do not carry over.
     */
    private List<Fragment> hotFragments = new ArrayList<>();
    private List<Fragment> moodFragments = new ArrayList<>();
    private List<Fragment> recommendFragments = new ArrayList<>();
    // 快捷功能
    private TextView main_recommend_try_play, main_recommend_cornucopia,
            main_recommend_sign_task, main_recommend_account_trade,
            main_recommend_star_light, main_recommend_share;

    // 点位的指示符
    private ImageView main_recommend_mood_point1;
    private ImageView main_recommend_mood_point2;
    private ImageView main_recommend_mood_point3;
    private ImageView main_recommend_hot_point1;
    private ImageView main_recommend_hot_point2;
    private ImageView main_recommend_hot_point3;
    /**
     * The three dots of the fourth pager, ordered by page: hoted_point4 marks page 0, hot_point4
     * marks page 1 and hotedn_point4 marks page 2.
     */
    private ImageView main_recommend_hot_point4;
    private ImageView main_recommend_hoted_point4;
    private ImageView main_recommend_hotedn_point4;
    private ImageView main_recommend_hot_game_img;
    private TextView main_recommend_hot_game_type;
    private TextView main_recommend_hot_game_name;
    private TextView main_recommend_hot_game_intro;
    private TextView main_recommend_hot_game_detail;

    private ImageView main_recommend_hot_game_img2;
    private TextView main_recommend_hot_game_type2;
    private TextView main_recommend_hot_game_name2;
    private TextView main_recommend_hot_game_intro2;
    private TextView main_recommend_hot_game_detail2;
    // 游戏分类
    private MyGridView main_recommend_classify;
    /**
     * Created on the first successful game list load and only notified after that. Because of
     * this, the category grid has no adapter until the game list request succeeds.
     */
    private RecommendGameClassifyAdapter classifyAdapter;
    /**
     * Eight fixed category labels, added in initData. The grid position of a label is used as a
     * category number, so reordering these entries changes what a tap sends.
     */
    private List<String> classifyList = new ArrayList<>();
    // 公告
    private AutoVerticalViewView main_notice;
    /**
     * Kept parallel to mViews. A tap on the notice view indexes this list by the same position.
     */
    private List<NoticeBean> noticeBeanList = new ArrayList<>();
    private TextView clothesTitle;
    private RecyclerView clothesView;
    /**
     * Holds at most four entries, trimmed in getGameServiceListSuccess before they reach the
     * adapter.
     */
    private List<ClothesBean> mClothesBeans = new ArrayList<>();
    private GameClothesAdapter gameClothesAdapter;
    // 公告
    private List<AutoVerticalViewDataData> mViews = new ArrayList<>();

    /**
     * 实例化fragment
     */
    public static HomeFragment newInstance() {
        // The arguments bundle is empty. Nothing is passed in, and every piece of screen data is
        // fetched after creation.
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        // The layout id returned here is the one every findViewById in initView searches.
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initView() {
        // Every lookup goes through mView, so this method relies on the layout already being
        // inflated into mView before it is called.
        main_notice = mView.findViewById(R.id.main_notice);

        clothesTitle = mView.findViewById(R.id.clothesTitle);

        clothesView =  mView.findViewById(R.id.clothesView);
        main_recommend_layout = mView.findViewById(R.id.main_recommend_layout);
        main_recommend_hoted_point4 =  mView.findViewById(R.id.main_recommend_hoted_point4);
        main_recommend_hot_point4 =  mView.findViewById(R.id.main_recommend_hot_point4);
        main_recommend_hotedn_point4 =  mView.findViewById(R.id.main_recommend_hotedn_point4);
        main_recommend_hot_viewPager4 =  mView.findViewById(R.id.main_recommend_hot_viewPager4);

        main_vip_banner =  mView.findViewById(R.id.main_vip_banner);
        main_recommend_cornucopia =  mView.findViewById(R.id.main_recommend_cornucopia);
        main_recommend_hot_layout =  mView.findViewById(R.id.main_recommend_hot_layout);
        main_recommend_mood_layout =  mView.findViewById(R.id.main_recommend_mood_layout);
        main_recommend_hot_frame =  mView.findViewById(R.id.main_recommend_hot_frame);
        main_recommend_hot_frame2 =  mView.findViewById(R.id.main_recommend_hot_frame2);
        main_fragment_hot_title1 =  mView.findViewById(R.id.main_fragment_hot_title1);
        main_fragment_hot_title2 =  mView.findViewById(R.id.main_fragment_hot_title2);
        main_recommend_swipe =  mView.findViewById(R.id.main_recommend_swipe);
        main_recommend_banner =  mView.findViewById(R.id.main_recommend_banner);

        main_recommend_try_play =  mView.findViewById(R.id.main_recommend_try_play);
        main_recommend_sign_task =  mView.findViewById(R.id.main_recommend_sign_task);
        main_recommend_account_trade =  mView.findViewById(R.id.main_recommend_account_trade);
        main_recommend_star_light =  mView.findViewById(R.id.main_recommend_star_light);
        main_recommend_share =  mView.findViewById(R.id.main_recommend_share);

        main_recommend_game =  mView.findViewById(R.id.main_recommend_game);

        main_recommend_hot_viewPager =  mView.findViewById(R.id.main_recommend_hot_viewPager);
        main_recommend_hot_point1 =  mView.findViewById(R.id.main_recommend_hot_point1);
        main_recommend_hot_point2 =  mView.findViewById(R.id.main_recommend_hot_point2);
        main_recommend_hot_point3 =  mView.findViewById(R.id.main_recommend_hot_point3);
        main_recommend_hot_game_img =  mView.findViewById(R.id.main_recommend_hot_game_img);
        main_recommend_hot_game_type =  mView.findViewById(R.id.main_recommend_hot_game_type);
        main_recommend_hot_game_type2 =  mView.findViewById(R.id.main_recommend_hot_game_type2);

        main_recommend_hot_game_img2 =  mView.findViewById(R.id.main_recommend_hot_game_img2);
        main_recommend_hot_game_name2 =  mView.findViewById(R.id.main_recommend_hot_game_name2);
        main_recommend_hot_game_intro2 =  mView.findViewById(R.id.main_recommend_hot_game_intro2);
        main_recommend_hot_game_detail2 =  mView.findViewById(R.id.main_recommend_hot_game_detail2);

        main_recommend_hot_game_name =  mView.findViewById(R.id.main_recommend_hot_game_name);
        main_recommend_hot_game_intro =  mView.findViewById(R.id.main_recommend_hot_game_intro);
        main_recommend_hot_game_detail =  mView.findViewById(R.id.main_recommend_hot_game_detail);

        main_recommend_mood_viewPager =  mView.findViewById(R.id.main_recommend_mood_viewPager);
        main_recommend_mood_point1 =  mView.findViewById(R.id.main_recommend_mood_point1);
        main_recommend_mood_point2 =  mView.findViewById(R.id.main_recommend_mood_point2);
        main_recommend_mood_point3 =  mView.findViewById(R.id.main_recommend_mood_point3);

        main_recommend_classify =  mView.findViewById(R.id.main_recommend_classify);

        // 设置刷新View属性
       main_recommend_swipe.setRefreshHeader(new ClassicsHeader(mContext));
       // A pull-down calls onRefresh below, which reissues the five requests.
       main_recommend_swipe.setOnRefreshListener(this);
        // 设置事件监听
        mView.findViewById(R.id.main_recommend_search).setOnClickListener(this);
        mView.findViewById(R.id.main_recommend_gift).setOnClickListener(this);
        main_recommend_banner.setOnBannerListener(this);

        main_recommend_try_play.setOnClickListener(this);
        main_recommend_sign_task.setOnClickListener(this);
        main_recommend_account_trade.setOnClickListener(this);
        main_recommend_star_light.setOnClickListener(this);
        main_recommend_share.setOnClickListener(this);

        // Both grids share one onItemClick, which tells them apart by comparing the clicked view's
        // parent against each grid.
        main_recommend_game.setOnItemClickListener(this);
        main_recommend_classify.setOnItemClickListener(this);

        main_recommend_hot_game_detail.setOnClickListener(this);
        main_recommend_hot_game_img.setOnClickListener(this);

        main_recommend_hot_game_detail2.setOnClickListener(this);
        main_recommend_hot_game_img2.setOnClickListener(this);
        main_recommend_cornucopia.setOnClickListener(this);
        mView.findViewById(R.id.downloadImage).setOnClickListener(this);
        clothesTitle.setOnClickListener(this);

        // Any banner position leads to the same place, so the index i is ignored. Without a token
        // the tap opens login instead of the VIP route.
        main_vip_banner.setOnBannerListener(i -> {
            if (AppConfig.getToken()==null){
                readyGo(LoginActivity.class);
            }else {
                RouterUtil.navigation(mContext,"/vip/home/Activity");
            }
        });
        // The position indexes noticeBeanList, which getNoticeSuccess refills right after handing
        // the titles to this view.
        main_notice.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("noticeBean", noticeBeanList.get(position));
            RouterUtil.navigation(mContext, "/main/Look/Notice", bundle);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The VIP banner and the star-light shortcut both follow the same isShowStarVip flag.
        if (AppFuncConfig.isShowStarVip()) {
            main_vip_banner.setVisibility(View.VISIBLE);
        } else {
            main_vip_banner.setVisibility(View.GONE);
        }
        main_recommend_try_play.setVisibility(AppFuncConfig.isShowTryPlay() ? View.VISIBLE : View.GONE);
        // The account-trade shortcut is hidden here whatever the flags say.
        main_recommend_account_trade.setVisibility(View.GONE);

        main_recommend_cornucopia.setVisibility(AppFuncConfig.isShowBowl() ? View.VISIBLE : View.GONE);
        main_recommend_star_light.setVisibility(AppFuncConfig.isShowStarVip() ? View.VISIBLE : View.GONE);
        main_recommend_share.setVisibility(AppFuncConfig.isShowShare() ? View.VISIBLE : View.GONE);

        // 游戏分类
        classifyList.add("角色扮演");
        classifyList.add("战争策略");
        classifyList.add("模拟经营");
        classifyList.add("休闲竞技");
        classifyList.add("音乐互动");
        classifyList.add("传奇");
        classifyList.add("棋牌");
        classifyList.add("3D游戏");
        // The dialog is dismissed by getGameListSuccess or by any of the fail callbacks. The
        // banner, notice, third-login and service-list success paths leave it open.
        LoadingDialog.showLoading(mContext, "加载中...");

        // The five requests are independent, and each result arrives on its own callback, so no
        // order between their results can be assumed.
        mPresenter.getBanner();
        mPresenter.getThirdLoginInfo();
        mPresenter.getNotice();
        mPresenter.getGameServiceList();
        mPresenter.getGameList();
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs first, and then the id is matched branch by branch. Ids
        // with no branch here do nothing more.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.main_recommend_gift) {
            Bundle bundle = new Bundle();
            // Passes source 1 along with the route so the gift screen receives the value under the
            // key source.
            bundle.putInt("source", 1);
            RouterUtil.navigation(mContext, "/gift/home/Activity", bundle);

        } else if (i == R.id.main_recommend_cornucopia) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "聚宝盆");
            bundle.putString("url", AppFuncConfig.getBowlUrl());
            // Opens the bowl page in WebActivity with the bowl URL from AppFuncConfig, and
            // isCheckToken is passed as true.
            bundle.putBoolean("isCheckToken", true);
            readyGo(WebActivity.class, bundle);

        } else if (i == R.id.clothesTitle) {
            // 开服表
            readyGo(ServiceReleaseActivity.class);

        } else if (i == R.id.downloadImage) {
            // Opens the download manager through the router path; no extras are passed.
            RouterUtil.navigation(mContext, "/download/DownLoadManager");

        } else if (i == R.id.main_recommend_search) {
            // 极速搜号
            readyGo(SearchGameActivity.class);

        } else if (i == R.id.main_recommend_try_play) {
            // 新手试玩
            RouterUtil.navigation(mContext, "/play/home/Activity");

        } else if (i == R.id.main_recommend_sign_task) {
            // 每日签到
            RouterUtil.navigation(mContext, "/sign/home/Activity");

        } else if (i == R.id.main_recommend_account_trade) {
            // 安全小号
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.main_smallTrade));
            bundle.putString("url", AppFuncConfig.getSmallTradeUrl());
            bundle.putBoolean("isCheckToken", true);
            readyGo(WebActivity.class, bundle);
        } else if (i == R.id.main_recommend_star_light) {
            // VIP
            RouterUtil.navigation(mContext, "/vip/home/Activity");

        } else if (i == R.id.main_recommend_share) {
            // 邀请好友
            RouterUtil.navigation(mContext, "/share/home/Activity");

        } else if (i == R.id.main_recommend_hot_game_detail || i == R.id.main_recommend_hot_game_img) {
            // Both the card image and its detail text open the same game. The tap does nothing
            // while no game list with a 14th entry has loaded.
            if (gameBean != null) {
                Bundle bundle = new Bundle();
                // The numeric id is passed as a string under gid, the same key used by the banner,
                // the grid and the second card.
                bundle.putString("gid", String.valueOf(gameBean.getId()));
                bundle.putString("gName", gameBean.getName());
                readyGo(GameDetailActivity.class, bundle);
            }
        } else if (i == R.id.main_recommend_hot_game_img2 || i == R.id.main_recommend_hot_game_detail2) {
            // 其他游戏
            if (gameBean2 != null) {
                // Builds the same gid and gName extras as the first card, but from gameBean2.
                Bundle bundle = new Bundle();
                bundle.putString("gid", String.valueOf(gameBean2.getId()));
                bundle.putString("gName", gameBean2.getName());
                readyGo(GameDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // The position comes from the banner and indexes bannerBeans directly. For example,
        // tapping the third image reads bannerBeans.get(2) and passes its gid as a string.
        bundle.putString("gid", String.valueOf(bannerBeans.get(position).getGid()));
        readyGo(GameDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // These are the same five requests as initData, but with no loading dialog.
        mPresenter.getBanner();
        mPresenter.getThirdLoginInfo();
        mPresenter.getNotice();
        mPresenter.getGameServiceList();
        mPresenter.getGameList();
        // The header is closed after 2000 ms no matter when the responses arrive; the close is not
        // tied to any callback.
        refreshLayout.finishRefresh(2000);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // 设置banner样式
        main_recommend_banner.setBannerStyle(1);
        // 设置图片加载器
        main_recommend_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path is an element of the list given to setImages, so this cast holds only
                // while bannerBeans is that list.
                BannerBean banner = (BannerBean) path;
                GlideUtils.setImageView(imageView, R.mipmap.common_icon_banner_default, banner.getImage());
            }
        });
        // 轮播图片圆角
        main_recommend_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners to a radius of 30 px. The outline is read from the view's
                // current width and height, so it follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // 设置圆角轮播属性：为banner设置使用轮廓切边
        main_recommend_banner.setClipToOutline(true);
        // 设置图片集合
        main_recommend_banner.setImages(bannerBeans);
        // 设置banner动画效果
        main_recommend_banner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播，默认为true
        main_recommend_banner.isAutoPlay(true);
        // 设置指示器位置（当banner模式中有指示器时）
        main_recommend_banner.setIndicatorGravity(6);
        // Banner加载
        main_recommend_banner.start();
    }

    /**
     * Mirrors initBanner with style 0, String items and a 3000 ms delay. It runs on every
     * third-login success, even when svip is empty and the banner is hidden.
     */
    private void initVipBanner() {
        // 设置banner样式
        main_vip_banner.setBannerStyle(0);
        // 设置图片加载器
        main_vip_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // VIP items are plain URL strings from svip, and each one is loaded with the same
                // default placeholder as the main banner.
                String banner = (String) path;
                GlideUtils.setImageView(imageView, R.mipmap.common_icon_banner_default, banner);
            }
        });
        // 轮播图片圆角
        main_vip_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // Without clipping to the outline, the rounded outline above would not cut the image
        // corners.
        main_vip_banner.setClipToOutline(true);
        // 设置图片集合
        main_vip_banner.setImages(svip);
        // 设置banner动画效果
        main_vip_banner.setBannerAnimation(Transformer.Default);
        // 设置轮播时间
        main_vip_banner.setDelayTime(3000);
        // 设置自动轮播，默认为true
        main_vip_banner.isAutoPlay(true);
        // 设置指示器位置（当banner模式中有指示器时）
        main_vip_banner.setIndicatorGravity(6);
        // Banner加载
        main_vip_banner.start();
    }

    @Override
    public void getBannerSuccess(List<BannerBean> bannerList) {
        // The list is refilled in place before initBanner, so a refresh restarts the banner with
        // the new images and all settings reapplied.
        bannerBeans.clear();
        bannerBeans.addAll(bannerList);
        // 初始化Banner
        initBanner();
    }

    @Override
    public void getBannerFail(String msg) {
        // This is one of the paths that close the loading dialog opened in initData.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> gameList) {
        // Every list and pager page is cleared first, so a refresh rebuilds each section from the
        // new list alone.
        recommendGame.clear();
        hotGame.clear();
        moodGame.clear();
        hotFragments.clear();
        moodFragments.clear();
        recommendList.clear();
        recommendFragments.clear();
        // Clears the pagers' old page views before new adapters are set.
        main_recommend_hot_viewPager.removeAllViews();
        main_recommend_mood_viewPager.removeAllViews();

        main_recommend_hot_viewPager4.removeAllViews();
        // Splits the one game list by position. Indices 0–3 fill the recommend grid, 4–12 the hot
        // pager, 13 becomes gameBean, 14–22 the mood pager, 24 becomes gameBean2, and 28
        // onward the hot-recommend pager. With 30 games that gives 4, 9, one, 9, one and 2
        // entries. The order the list arrives in decides which section each game lands in.
        for (int i = 0; i < gameList.size(); i++) {
            if (i < 4) {
                recommendGame.add(gameList.get(i));
            } else if (i < 13) {
                hotGame.add(gameList.get(i));
            } else if (i < 14) {
                gameBean = gameList.get(i);
            } else if (i < 23) {
                moodGame.add(gameList.get(i));
            } else if (i == 24){
                gameBean2 = gameList.get(i);
            } else  if (i > 27){
                // 热门推荐
                recommendList.add(gameList.get(i));
            }
        }
        // Each section is hidden when its slice is empty. For example, with 10 games the grid gets
        // 4 and the hot section 6, gameBean stays null so its card is hidden, and the mood and
        // recommend sections are hidden.
        if (MyUtil.isEmpty(recommendGame)) {
            main_recommend_game.setVisibility(View.GONE);
        } else {
            main_recommend_game.setVisibility(View.VISIBLE);
        }

        if (MyUtil.isEmpty(hotGame)) {
            main_recommend_hot_layout.setVisibility(View.GONE);
        } else {
            main_recommend_hot_layout.setVisibility(View.VISIBLE);
            // The first featured card sits inside the hot section, so it is shown only when that
            // section is visible and gameBean is set.
            if (gameBean == null) {
                main_fragment_hot_title1.setVisibility(View.GONE);
               main_recommend_hot_frame.setVisibility(View.GONE);
            } else {
                main_fragment_hot_title1.setVisibility(View.VISIBLE);
                main_recommend_hot_frame.setVisibility(View.VISIBLE);
            }
        }

        if (MyUtil.isEmpty(moodGame)) {
            main_recommend_mood_layout.setVisibility(View.GONE);
        } else {
            main_recommend_mood_layout.setVisibility(View.VISIBLE);
            // The second featured card sits inside the mood section and follows gameBean2 in the
            // same way.
            if (gameBean2 == null) {
                main_fragment_hot_title2.setVisibility(View.GONE);
                main_recommend_hot_frame2.setVisibility(View.GONE);
            } else {
                main_fragment_hot_title2.setVisibility(View.VISIBLE);
                main_recommend_hot_frame2.setVisibility(View.VISIBLE);
            }
        }

        if (MyUtil.isEmpty(recommendList)) {
            main_recommend_layout.setVisibility(View.GONE);
        } else {
            main_recommend_layout.setVisibility(View.VISIBLE);
        }
        // The grid adapter is created on the first load only; later loads notify it about the
        // refilled recommendGame.
        if (recommendGameAdapter == null) {
            recommendGameAdapter = new RecommendGameAdapter(mContext, recommendGame);
            main_recommend_game.setAdapter(recommendGameAdapter);
        } else {
            recommendGameAdapter.notifyDataSetChanged();
        }
        // Splits hot games into pages of three. For example, 9 games give 3, 3 and 3, while 7
        // games give 3, 3 and 1.
        ArrayList<GameListBean> gameListBeans1 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans2 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans3 = new ArrayList<>();
        for (int i = 0; i < hotGame.size(); i++) {
            if (i < 3) {
                gameListBeans1.add(hotGame.get(i));
            } else if (i < 6) {
                gameListBeans2.add(hotGame.get(i));
            } else {
                gameListBeans3.add(hotGame.get(i));
            }
        }
        // Each non-empty page adds one fragment and shows its dot. A page is non-empty only when
        // the page before it is full, so dot n always matches page n.
        if (gameListBeans1.size() > 0) {
            hotFragments.add(GameFragment.newInstance(gameListBeans1));
            main_recommend_hot_point1.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point1.setVisibility(View.GONE);
        }
        if (gameListBeans2.size() > 0) {
            hotFragments.add(GameFragment.newInstance(gameListBeans2));
            main_recommend_hot_point2.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point2.setVisibility(View.GONE);
        }
        if (gameListBeans3.size() > 0) {
            hotFragments.add(GameFragment.newInstance(gameListBeans3));
            main_recommend_hot_point3.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point3.setVisibility(View.GONE);
        }
        // A new adapter is built from hotFragments with the child fragment manager, so the pages
        // belong to this fragment.
        MyViewPagerAdapter fm = new MyViewPagerAdapter(getChildFragmentManager(), hotFragments);
        main_recommend_hot_viewPager.setAdapter(fm);
        // Setting this listener replaces the one from the previous load instead of adding another.
        main_recommend_hot_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot is marked as selected. Any position of 2 or more marks the third
                // dot.
                if (position == 0) {
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_hot_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Fills the first featured card. The intro is prefixed with the literal text 简介：, and the
        // type text comes from getGtheme.
        if (gameBean != null) {
            GlideUtils.setImageView(main_recommend_hot_game_img,R.drawable.main_recommend_game_bg, gameBean.getImage3());
            main_recommend_hot_game_type.setText(gameBean.getGtheme());
            main_recommend_hot_game_name.setText(gameBean.getName());
            main_recommend_hot_game_intro.setText(String.format("简介：%s", gameBean.getContent()));
        }

        if (gameBean2 != null) {
            GlideUtils.setImageView(main_recommend_hot_game_img2,R.drawable.main_recommend_game_bg, gameBean2.getImage3());
            main_recommend_hot_game_type2.setText(gameBean2.getGtheme());
            main_recommend_hot_game_name2.setText(gameBean2.getName());
            main_recommend_hot_game_intro2.setText(String.format("简介：%s", gameBean2.getContent()));
        }

        // The three lists 4 to 6 hold the mood pages, and the three lists 7 to 9 hold the pages of
        // the fourth pager.
        ArrayList<GameListBean> gameListBeans4 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans5 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans6 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans7 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans8 = new ArrayList<>();
        ArrayList<GameListBean> gameListBeans9 = new ArrayList<>();
        // Because recommendList is unbounded, the third page takes everything from its seventh
        // entry on. For example, 40 games leave 12 here, split into 3, 3 and 6.
        for (int i = 0; i < recommendList.size(); i++) {
            if (i < 3) {
                gameListBeans7.add(recommendList.get(i));
            } else if (i < 6) {
                gameListBeans8.add(recommendList.get(i));
            } else {
                gameListBeans9.add(recommendList.get(i));
            }
        }

        // Uses the same pattern as the hot pages: an empty page adds no fragment and hides its
        // dot.
        if (gameListBeans7.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(gameListBeans7));
            main_recommend_hoted_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hoted_point4.setVisibility(View.GONE);
        }
        if (gameListBeans8.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(gameListBeans8));
            main_recommend_hot_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hot_point4.setVisibility(View.GONE);
        }
        if (gameListBeans9.size() > 0) {
            recommendFragments.add(GameFragment.newInstance(gameListBeans9));
            main_recommend_hotedn_point4.setVisibility(View.VISIBLE);
        } else {
            main_recommend_hotedn_point4.setVisibility(View.GONE);
        }

        // Uses the same three-way split for the mood games. For example, 5 mood games give pages
        // of 3 and 2, and the third dot is hidden.
        for (int i = 0; i < moodGame.size(); i++) {
            if (i < 3) {
                gameListBeans4.add(moodGame.get(i));
            } else if (i < 6) {
                gameListBeans5.add(moodGame.get(i));
            } else {
                gameListBeans6.add(moodGame.get(i));
            }
        }
        if (gameListBeans4.size() > 0) {
            moodFragments.add(GameFragment.newInstance(gameListBeans4));
            main_recommend_mood_point1.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point1.setVisibility(View.GONE);
        }
        if (gameListBeans5.size() > 0) {
            moodFragments.add(GameFragment.newInstance(gameListBeans5));
            main_recommend_mood_point2.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point2.setVisibility(View.GONE);
        }
        if (gameListBeans6.size() > 0) {
            moodFragments.add(GameFragment.newInstance(gameListBeans6));
            main_recommend_mood_point3.setVisibility(View.VISIBLE);
        } else {
            main_recommend_mood_point3.setVisibility(View.GONE);
        }
        // The mood pager also gets a fresh adapter from the list rebuilt in this call.
        MyViewPagerAdapter rfm = new MyViewPagerAdapter(getChildFragmentManager(), moodFragments);
        main_recommend_mood_viewPager.setAdapter(rfm);
        main_recommend_mood_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_mood_point1.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point2.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_mood_point3.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The fourth pager shows recommendFragments, with the dot order given at its fields.
        MyViewPagerAdapter rfm2 = new MyViewPagerAdapter(getChildFragmentManager(), recommendFragments);
        main_recommend_hot_viewPager4.setAdapter(rfm2);
        main_recommend_hot_viewPager4.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 marks hoted_point4 and position 1 marks hot_point4; anything else
                // marks hotedn_point4.
                if (position == 0) {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else if (position == 1) {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                } else {
                    main_recommend_hoted_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hot_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_not_selected);
                    main_recommend_hotedn_point4.setImageResource(R.mipmap.main_icon_recommend_hot_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The category grid is set up here rather than in initData, so it depends on the game list
        // request succeeding at least once.
        if (classifyAdapter == null) {
            classifyAdapter = new RecommendGameClassifyAdapter(mContext, classifyList);
            main_recommend_classify.setAdapter(classifyAdapter);
        } else {
            classifyAdapter.notifyDataSetChanged();
        }
        // Closes the dialog opened in initData once all sections are built.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getGameListFail(String msg) {
        LoadingDialog.dismissLoading();
       // Failure only shows the message. The sections keep whatever an earlier load put in them.
       ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getThirdLoginInfoSuccess(ThirdLoginBean thirdLoginBean) {
        // Keeps only non-empty image fields, in the order 1, 2, 3. For example, if only img1 and
        // img3 are set, svip holds two URLs.
        svip.clear();
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img1)) {
            svip.add(thirdLoginBean.svip_img1);
        }
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img2)) {
            svip.add(thirdLoginBean.svip_img2);
        }
        if (!TextUtils.isEmpty(thirdLoginBean.svip_img3)) {
            svip.add(thirdLoginBean.svip_img3);
        }
        if (MyUtil.isEmpty(svip)) {
            main_vip_banner.setVisibility(View.GONE);
        } else {
            main_vip_banner.setVisibility(View.VISIBLE);
        }
        // The banner is rebuilt even when svip is empty, and in that case it stays hidden.
        initVipBanner();
    }

    @Override
    public void getThirdLoginInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getNoticeSuccess(List<NoticeBean> noticeList) {
        // Each notice becomes one entry that carries only its title, with both other fields empty.
        mViews.clear();
        for (int i = 0; i < noticeList.size(); i++) {
            AutoVerticalViewDataData d = new AutoVerticalViewDataData(noticeList.get(i).xy_title, "", "");
            mViews.add(d);
        }
        main_notice.setViews(mViews);
        // noticeBeanList is refilled after setViews, so a tap position matches the entries just
        // shown.
        noticeBeanList.clear();
        noticeBeanList.addAll(noticeList);
    }

    @Override
    public void getNoticeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getGameServiceListSuccess(List<ClothesBean> clothesBeans) {
        // An empty result hides both the title and the row. A later non-empty result shows them
        // again.
        if (clothesBeans.isEmpty()) {
            clothesTitle.setVisibility(View.GONE);
            clothesView.setVisibility(View.GONE);
        }else {
            clothesTitle.setVisibility(View.VISIBLE);
            clothesView.setVisibility(View.VISIBLE);
           mClothesBeans.clear();
            // 五轮子，只显示4个
            if (clothesBeans.size() > 4) {
                // Keeps the first four entries in their server order; for example, 6 results keep
                // entries 0 to 3.
                mClothesBeans.add(clothesBeans.get(0));
                mClothesBeans.add(clothesBeans.get(1));
                mClothesBeans.add(clothesBeans.get(2));
                mClothesBeans.add(clothesBeans.get(3));
            } else {
                mClothesBeans.addAll(clothesBeans);
            }
            // The first load sets up a horizontal layout manager and the adapter. Later loads hand
            // the refilled list to setDiffNewData.
            if (gameClothesAdapter == null) {
                gameClothesAdapter = new GameClothesAdapter(mClothesBeans);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                clothesView.setLayoutManager(layoutManager);
                clothesView.setAdapter(gameClothesAdapter);
            } else {
                gameClothesAdapter.setDiffNewData(mClothesBeans);
            }
            // The callback is set after each load so a tap on a row reaches onItemListener.
            gameClothesAdapter.setClothesCallBack(this);
        }
    }

    @Override
    public void getGameServiceListFail(String msg) {
        // This path uses getContext() where the other fail callbacks use mContext.
        ToastUtils.showToast(getContext(), msg);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked view's parent identifies the grid. For the recommend grid, the position
        // indexes recommendGame, which holds that grid's four items.
        if (main_recommend_game == view.getParent()) {
            Bundle bundle = new Bundle();
            bundle.putString("gid", String.valueOf(recommendGame.get(position).getId()));
            bundle.putString("gName", recommendGame.get(position).getName());
            readyGo(GameDetailActivity.class, bundle);

        } else if (main_recommend_classify == view.getParent()) {
            // Sends the category as a one-based number. For example, tapping 传奇 at position 5
            // sends 6 along with the event code 17.
            EventBusUtils.sendEvent(new EventBusEvent<>(17, position + 1));
        }
    }

    @Override
    public void onItemListener(ClothesBean clothesBean) {
        // Called from GameClothesAdapter when a row is tapped. It opens game detail through a
        // router path rather than readyGo, with gid built by string concatenation.
        Bundle bundle = new Bundle();
        bundle.putString("gid", "" + clothesBean.gid);
        bundle.putString("gName", clothesBean.gname);
        RouterUtil.navigation(getContext(), "/main/GameDetail", bundle);
    }

}
