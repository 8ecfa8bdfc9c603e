/*
 * Shows one course's episode videos in an inline player, with a comment popup that submits
 * ratings. initData reads the course id from the launching Intent, and initView uses that id to
 * build a fixed episode list, so it relies on initData having run first. Both episode pickers, the
 * inline RecyclerView and the bottom popup, set mTitle and then call initVideo, which rebuilds the
 * player options and starts the chosen file. The lifecycle and back-press overrides forward to
 * whichever player is on screen, and the inline player is swapped for a separate full-window copy
 * while fullscreen.
 */
package com.raltaro.productstudy.coursedetail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CommitCommentTask;
import com.google.android.exoplayer2.SeekParameters;
import com.raltaro.productstudy.MyApplication;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.CommentAdapter;
import com.raltaro.productstudy.adapter.CourseSelectAdapter;
import com.raltaro.productstudy.base.BaseMvpActivity;
import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.weight.BottomPopWindow;
import com.raltaro.productstudy.weight.CommentPopWindow;
import com.raltaro.productstudy.weight.RequestResultStatusView;
import com.raltaro.productstudy.weight.video.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * MVP view for the course detail screen; its presenter comes from bindPresenter and reads the
 * course id back through getCourseId.
 */
public class CourseDetailActivity extends BaseMvpActivity<CourseDetailContract.View, CourseDetailContract.Presenter> implements CourseDetailContract.View {
    /**
     * Set true the first time any episode reports onPrepared and never reset in this class; it
     * gates rotation handling and the player release in onDestroy.
     */
    protected boolean isPlay;
    /**
     * Tracks the lifecycle pause state so rotations that arrive while paused are not forwarded to
     * the player.
     */
    protected boolean isPause;
    /**
     * Inline episode list; its selection is kept in step with mPopWindow so both show the same
     * highlighted episode.
     */
    private CourseSelectAdapter     mSelectionAdapter;
    private String                  mCourseId;
    private String                  mTitle;
    /**
     * Bottom sheet listing the same episodes as mSelectionAdapter, toggled from tvSelect.
     */
    private BottomPopWindow         mPopWindow;
    private CommentAdapter          mCommentAdapter;
    /**
     * Collects comment text and a score, then hands them to commitComment.
     */
    private CommentPopWindow        mCommentPopWindow;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commentRy)
    RecyclerView commentRy;
    @BindView(R.id.tvAll)
    TextView     tvAll;
    @BindView(R.id.tvDesc)
    TextView     tvDesc;
    @BindView(R.id.tvSelect)
    TextView     tvSelect;
    @BindView(R.id.tvCourseName)
    TextView     tvCourseName;
    @BindView(R.id.tvPlayNum)
    TextView     tvPlayNum;
    @BindView(R.id.empty)
    RequestResultStatusView empty;
    @BindView(R.id.tvComment)
    View tvComment;
    /**
     * Replaced on every initVideo call, so it always belongs to the episode currently loaded into
     * detailPlayer.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Intent extra key shared by start and initData.
     */
    private static final String COURSE_ID = "COURSE_ID";

    /**
     * Launches the screen for a course; only the ids "1", "2" and "3" produce episodes, and
     * commitComment later parses the id as an int.
     */
    public static void start(Activity activity, String courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is absent, mCourseId stays null, no course branch matches and the episode
        // list ends up empty.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra(COURSE_ID);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Built locally and passed to both the adapter and the popup; "1".equals(mCourseId) is
        // null-safe, so an unknown or missing id just leaves the list empty.
        List<CourseDetailModel> courseDetailModels = new ArrayList<>();
        // Course "1" adds 23 episodes, course "2" adds 16 and course "3" adds 41, so the header in
        // bindData reads 23, 16 or 41 respectively.
        if ("1".equals(mCourseId)) {
            courseDetailModels.add(new CourseDetailModel("菜单栏介绍", "http://course-media.example/1.菜单栏介绍.mp4"));
            courseDetailModels.add(new CourseDetailModel("工具栏介绍", "http://course-media.example/2.工具栏介绍.mp4"));
            courseDetailModels.add(new CourseDetailModel("属性栏--颜色--补充", "http://course-media.example/3.1.属性栏_颜色_补充.mp4"));
            courseDetailModels.add(new CourseDetailModel("样式设置属性栏", "http://course-media.example/3.样式设置属性栏.mp4"));
            courseDetailModels.add(new CourseDetailModel("页面面板", "http://course-media.example/4.页面面板.mp4"));
            courseDetailModels.add(new CourseDetailModel("元件基本介绍", "http://course-media.example/5.元件基本介绍.mp4"));
            courseDetailModels.add(new CourseDetailModel("热区", "http://course-media.example/6.热区.mp4"));
            courseDetailModels.add(new CourseDetailModel("动态面板固定到浏览器 100_宽度", "http://course-media.example/7.1.动态面板固定到浏览器100_宽度.mp4"));
            courseDetailModels.add(new CourseDetailModel("动态面板", "http://course-media.example/7.动态面板.mp4"));
            courseDetailModels.add(new CourseDetailModel("框架", "http://course-media.example/8.框架.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器", "http://course-media.example/9.中继器.mp4"));
            courseDetailModels.add(new CourseDetailModel("文本框 多行文本框", "http://course-media.example/10.文本框_多行文本框.mp4"));
            courseDetailModels.add(new CourseDetailModel("下拉列表 列表框", "http://course-media.example/11.下拉列表_列表框.mp4"));
            courseDetailModels.add(new CourseDetailModel("单复选", "http://course-media.example/12.单复选.mp4"));
            courseDetailModels.add(new CourseDetailModel("菜单和表格 标记元件", "http://course-media.example/13.菜单和表格_标记元件.mp4"));
            courseDetailModels.add(new CourseDetailModel("流程icons元件库", "http://course-media.example/14.流程icons元件库.mp4"));
            courseDetailModels.add(new CourseDetailModel("编辑元件库", "http://course-media.example/15.编辑元件库.mp4"));
            courseDetailModels.add(new CourseDetailModel("布尔运算", "http://course-media.example/16.布尔运算.mp4"));
            courseDetailModels.add(new CourseDetailModel("母版", "http://course-media.example/17.母版.mp4"));
            courseDetailModels.add(new CourseDetailModel("检视", "http://course-media.example/18.检视.mp4"));
            courseDetailModels.add(new CourseDetailModel("概要", "http://course-media.example/19.概要.mp4"));
            courseDetailModels.add(new CourseDetailModel("变量", "http://course-media.example/20.变量.mp4"));
            courseDetailModels.add(new CourseDetailModel("函数介绍 表达式规则", "http://course-media.example/21.函数介绍_表达式规则.mp4"));
        } else if ("2".equals(mCourseId)) {
            courseDetailModels.add(new CourseDetailModel("原型绘制_尺寸", "http://course-media.example/1.原型绘制_尺寸.mp4"));
            courseDetailModels.add(new CourseDetailModel("产品设计大法", "http://course-media.example/2.产品设计大法.mp4"));
            courseDetailModels.add(new CourseDetailModel("设计趋势 常用交互事件", "http://course-media.example/3.设计趋势_常用交互事件.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站设计规范1", "http://course-media.example/4.网站设计规范1.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站设计规范2", "http://course-media.example/5.网站设计规范2.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站设计规范3", "http://course-media.example/6.网站设计规范3.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站设计规范4", "http://course-media.example/7.网站设计规范4.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站设计规范5", "http://course-media.example/8.网站设计规范5.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站原型绘制1", "http://course-media.example/9.网站原型绘制1.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站原型设计2", "http://course-media.example/10.网站原型设计2.mp4"));
            courseDetailModels.add(new CourseDetailModel("网站原型绘制3", "http://course-media.example/11.网站原型绘制3.mp4"));
            courseDetailModels.add(new CourseDetailModel("移动端设计规范1", "http://course-media.example/12.移动端设计规范1.mp4"));
            courseDetailModels.add(new CourseDetailModel("移动端设计规范2", "http://course-media.example/13.移动端设计规范2.mp4"));
            courseDetailModels.add(new CourseDetailModel("移动端菜单栏样式及标签栏绘制", "http://course-media.example/14.移动端菜单栏样式及标签栏绘制.mp4"));
            courseDetailModels.add(new CourseDetailModel("无名APP绘制1", "http://course-media.example/15.无名APP绘制1.mp4"));
            courseDetailModels.add(new CourseDetailModel("无名APP绘制2", "http://course-media.example/16.无名APP绘制2.mp4"));
        } else if ("3".equals(mCourseId)) {
            courseDetailModels.add(new CourseDetailModel("交互事件", "http://course-media.example/1.交互事件.mp4"));
            courseDetailModels.add(new CourseDetailModel("交互样式", "http://course-media.example/2.交互样式.mp4"));
            courseDetailModels.add(new CourseDetailModel("交互用例", "http://course-media.example/3.交互用例.mp4"));
            courseDetailModels.add(new CourseDetailModel("打开链接 关闭窗口", "http://course-media.example/4.打开链接_关闭窗口.mp4"));
            courseDetailModels.add(new CourseDetailModel("框架打开链接", "http://course-media.example/5.框架打开链接.mp4"));
            courseDetailModels.add(new CourseDetailModel("滚动到元件", "http://course-media.example/6.滚动到元件.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置自适应视图", "http://course-media.example/7.设置自适应视图.mp4"));
            courseDetailModels.add(new CourseDetailModel("显示隐藏-灯箱 弹出", "http://course-media.example/8.显示隐藏-灯箱_弹出.mp4"));
            courseDetailModels.add(new CourseDetailModel("显示隐藏-推动 拉动", "http://course-media.example/9.显示隐藏-推动_拉动.mp4"));
            courseDetailModels.add(new CourseDetailModel("动态面板-设置面板状态", "http://course-media.example/10.动态面板_设置面板状态.mp4"));
            courseDetailModels.add(new CourseDetailModel("轮播效果的实现", "http://course-media.example/11.轮播效果的实现.mp4"));
            courseDetailModels.add(new CourseDetailModel("动态面板-选项卡效果", "http://course-media.example/12.动态面板_选项卡效果.mp4"));
            courseDetailModels.add(new CourseDetailModel("动态面板-手风琴菜单效果", "http://course-media.example/13.动态面板_手风琴菜单效果.mp4"));
            courseDetailModels.add(new CourseDetailModel("设计文本 设置图片", "http://course-media.example/14.设计文本_设置图片.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置文本 设置图片案例", "http://course-media.example/15.设置文本_设置图片案例.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置选中交互", "http://course-media.example/16.设置选中交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置列表选中项-下拉列表", "http://course-media.example/17.设置列表选中项_下拉列表.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置列表选中项-上拉列表", "http://course-media.example/18.设置列表选中项_上拉列表.mp4"));
            courseDetailModels.add(new CourseDetailModel("启用禁用交互", "http://course-media.example/19.启用禁用交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("移动交互", "http://course-media.example/20.移动交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("旋转交互", "http://course-media.example/21.旋转交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置尺寸交互", "http://course-media.example/22.设置尺寸交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置元件层次顺序", "http://course-media.example/23.设置元件层次顺序.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置不透明度交互", "http://course-media.example/24.设置不透明度交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置获取焦点", "http://course-media.example/25.设置获取焦点.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器工作原理及应用", "http://course-media.example/26.中继器工作原理及应用.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器数据传输原理2", "http://course-media.example/27.中继器数据传输原理2.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-添加行", "http://course-media.example/28.中继器_添加行.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器删除当前行", "http://course-media.example/29.中继器删除当前行.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器通过条件标记-删除行2", "http://course-media.example/30.中继器通过条件标记_删除行2.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-删除最后选中行", "http://course-media.example/31.中继器_删除最后选中行.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-更新行-复选框", "http://course-media.example/32.中继器_更新行-复选框.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器更新行-条件", "http://course-media.example/33.中继器更新行_条件.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-添加排序", "http://course-media.example/34.中继器_添加排序.mp4"));
            courseDetailModels.add(new CourseDetailModel("添加筛选-完全匹配搜索", "http://course-media.example/35.添加筛选_完全匹配搜索.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器模糊搜索", "http://course-media.example/36.中继器模糊搜索.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-每页显示项目数量", "http://course-media.example/37.中继器_每页显示项目数量.mp4"));
            courseDetailModels.add(new CourseDetailModel("中继器-当前显示页面", "http://course-media.example/38.中继器_当前显示页面.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置等待交互", "http://course-media.example/39.设置等待交互.mp4"));
            courseDetailModels.add(new CourseDetailModel("设置其他+案例弹出窗口", "http://course-media.example/40.设置其他_案例弹出窗口.mp4"));
            courseDetailModels.add(new CourseDetailModel("触发事件", "http://course-media.example/41.触发事件.mp4"));

        }


        // The adapter shares the courseDetailModels list that bindData later hands to the popup.
        mSelectionAdapter = new CourseSelectAdapter(courseDetailModels);
        recyclerView.setAdapter(mSelectionAdapter);

        // mTitle must be set before initVideo, because initVideo passes mTitle to setVideoTitle;
        // mPopWindow is assigned further down, but this lambda reads it only when clicked, after
        // initView has finished.
        mSelectionAdapter.setISelectValue((address, title, position) -> {
            mTitle = title;
            tvCourseName.setText(mTitle);
            initVideo(address);
            mSelectionAdapter.setPositionSelect(position);
            mPopWindow.setPosition(position);
        });

        mPopWindow = new BottomPopWindow(this);
        // Popup picks update the inline list's highlight and the title, then load the chosen file
        // exactly as an inline pick does.
        mPopWindow.setOnItemClick((position, videoListSrc, videoListName) -> {
            mSelectionAdapter.setPositionSelect(position);
            mTitle = videoListName;
            tvCourseName.setText(mTitle);
            initVideo(videoListSrc);
        });


        mCommentPopWindow = new CommentPopWindow(this);
        // Only the content and score come from the popup; the course and user ids are added in
        // commitComment.
        mCommentPopWindow.setOnItemClick((content, score) -> commitComment(content, score));
        mCommentAdapter = new CommentAdapter(new ArrayList<>());
        commentRy.setAdapter(mCommentAdapter);
        commentRy.setNestedScrollingEnabled(false);
        // Must stay after mPopWindow is created, since bindData calls mPopWindow.setData and
        // starts the first episode.
        bindData(courseDetailModels);
    }

    /**
     * Runs at the start of every initVideo so the title and back button show again for each newly
     * loaded episode.
     */
    private void resolveNormalVideoUI() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
    }


    @Override
    protected CourseDetailContract.Presenter bindPresenter() {
        return new CourseDetailPresenter();
    }

    /**
     * Fills the episode header, gives the popup its data and auto-plays the first episode; with an
     * empty list only the header text is set and nothing plays.
     */
    private void bindData(List<CourseDetailModel> data) {
        if (data != null) {
            // For course "2", this produces "选集（共16集)".
            tvAll.setText("选集（共" + data.size() + "集)");
            tvSelect.setText("全集");
            if (data.size() > 0) {
                mPopWindow.setData(data);
                // Title is set before initVideo for the same reason as in the selection callbacks:
                // the player title is read from mTitle.
                mTitle = data.get(0).getVideoListName();
                initVideo(data.get(0).getVideoAddress());
                tvCourseName.setText(data.get(0).getVideoListName());
            }
        }
    }

    @Override
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    public void responseData(List<CourseDetailModel> data) {

    }


    /**
     * ButterKnife routes all three clicks here; ivBack finishes the activity without the
     * orientation handling done in onBackPressed.
     */
    @OnClick({R.id.ivBack, R.id.tvSelect, R.id.tvComment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSelect:
                showPop(tvSelect);
                break;
            case R.id.tvComment:
                mCommentPopWindow.showPop(tvComment);
                break;
        }
    }

    /**
     * Toggles the episode popup, anchored to the bottom of the window that holds v.
     */
    public void showPop(View v) {
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            mPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public String videoPath() {
        return "";
    }

    @Override
    public void getDecryptionVideoPath(String filePath) {
    }

    /**
     * Loads filePath into detailPlayer and starts it, replacing whatever episode was loaded
     * before; callers set mTitle first.
     */
    private void initVideo(String filePath) {
        resolveNormalVideoUI();
        // The previous episode's OrientationUtils is released before its replacement is made.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Rotation stays disabled until onPrepared enables it, so the screen cannot turn while a
        // file is still loading.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // A new, empty cover view is made for each episode; no image is loaded into it here.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // These entries are passed to the player through setMapHeadData as header data for the
        // request to filePath.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        // Options: touch gestures on, no auto-rotate or auto-fullscreen, no caching, and playback
        // begins once the source is prepared.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(filePath)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle(mTitle)
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);             //title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);             //当前非全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Once true, onConfigurationChanged may forward rotations and onDestroy
                        // will release the player.
                        isPlay = true;

                        // Seek parameters are only applied when the active player kernel is the
                        // ExoPlayer manager; other kernels skip this step.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            //需要在start后面调用setSeekParameter
                            ((Exo2PlayerManager) detailPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);             //title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);             //当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);             //title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);             //当前非全屏player
                        // Leaving fullscreen also restores portrait orientation through the
                        // current OrientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the lock is engaged rotation is disabled, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Logs progress on every update from the player; nothing else reads these values.
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(detailPlayer);

        // Kicks off loading; with setStartAfterPrepared(true), playback starts only after
        // onPrepared.
        detailPlayer.startPlayLogic();

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(CourseDetailActivity.this, true, true);
        });
    }


    /**
     * Orientation is restored before the fullscreen check; if backFromWindowFull reports it
     * handled the press, the activity stays open, otherwise it finishes normally.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses whichever player is visible, so a fullscreen session is paused as well.
     */
    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the same player that onPause paused, found through getCurPlay.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    /**
     * Release runs only if some episode has reached onPrepared; the orientation listener is
     * released in either case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    /**
     * Rotation is handed to the player only while a video has been prepared and the activity is
     * not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Fullscreen plays in a separate player instance; that instance is returned while it exists,
     * otherwise the inline detailPlayer is.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }


    /**
     * The empty-text check runs before the login check, so a signed-out user with no text sees the
     * toast instead of the login screen.
     */
    private void commitComment(String comment, int score) {
        if (TextUtils.isEmpty(comment)) {
            showToast("评论内容不能为空");
            return;
        }
        // When not logged in, the user is sent to LoginActivity and the comment is not kept.
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(getBaseActivity(), LoginActivity.class));
            return;
        }

        showLoading(false);
        // The course id and the logged-in user's id are parsed as ints, for example course "2"
        // becomes 2, so both must be numeric strings; parse failures are not caught here.
        UseCaseHandler.getInstance().execute(new CommitCommentTask(), new CommitCommentTask.RequestValues(score, comment, Integer.parseInt(mCourseId), Integer.parseInt(MyApplication.getInstance().getLoginData().getId())), new UseCase.UseCaseCallback<CommitCommentTask.ResponseValue>() {
            @Override
            public void onSuccess(CommitCommentTask.ResponseValue response) {
                // On success the loading indicator is hidden and the popup closes; the comment
                // list is not refreshed here.
                hideLoading();
                mCommentPopWindow.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the server message is shown and the popup still closes, so the typed
                // text is not kept for another attempt.
                hideLoading();
                showToast(msg);
                mCommentPopWindow.dismiss();
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_course_detail;
    }

}
