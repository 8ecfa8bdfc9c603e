/*
 * Results screen for one search term. The term and course type arrive as intent extras, and the
 * presenter fetches result pages for the term it reads through getCourseName, then reports back
 * through the contract's view methods. Pull-to-refresh and load-more gestures are forwarded to the
 * presenter. Refresh results replace the adapter's list, load-more results are appended, and a
 * status view covers empty or failed loads. Tapping a result opens either a course detail screen
 * or a question screen, depending on the type.
 */
package com.raltaro.productstudy.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.SearchResultBean;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.SearchAdapter;
import com.raltaro.productstudy.base.BaseToolbarMvpActivity;
import com.raltaro.productstudy.coursedetail.CourseDetailActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;
import com.raltaro.productstudy.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseToolbarMvpActivity<SearchResultContract.View, SearchResultContract.Presenter> implements SearchResultContract.View {

    private static String CONTENT = "CONTENT";
    /**
     * These values must equal SearchActivity's, because that screen passes its own constant
     * through the intent and the item click compares it against these.
     */
    public static final String TYPE_NORMAL = "TYPE_NORMAL";
    public static final String TYPE_EXAM = "TYPE_EXAM";
    private static final String TYPE = "TYPE";
    @BindView(R.id.rrsv)
    RequestResultStatusView mRrsv;
    @BindView(R.id.searchRy)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    SearchAdapter adapter;
    private String mContent;
    private String mType;


    public static void start(Activity activity, String content, String type) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(CONTENT, content);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mContent = getIntent().getStringExtra(CONTENT);
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Both gestures go to the presenter, which answers later through onRefresh or onLoadMore
        // and the matching complete callback that stops the spinner.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        // Starts with an empty list; onRefresh and onLoadMore change the adapter's own list in
        // place.
        adapter = new SearchAdapter(new ArrayList<>());
        adapter.setOnItemViewClickListener((position, data) -> {
            // Any type other than TYPE_NORMAL opens the question screen; the course id becomes a
            // string by concatenation, so 42 becomes "42".
            if(TYPE_NORMAL.equals(mType)) {
                CourseDetailActivity.start(getBaseActivity(), "" + data.getCourseId());
            }else{
                QuestionActivity.start(getBaseActivity(), "" + data.getCourseId());
            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    protected SearchResultContract.Presenter bindPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected String toolbarTitle() {
        return "搜索结果";
    }

    @Override
    public void showList(boolean isShow) {
        mSrl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Supplies the search term the presenter sends with every page request; it is null if the
     * extra was missing.
     */
    @Override
    public String getCourseName() {
        return mContent;
    }

    @Override
    public void showEmptyPage() {
        mRrsv.empty(R.mipmap.search_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The bad-network page's retry action calls the presenter's retry, which starts again from
        // page 1.
        mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(List<SearchResultBean> datas) {
        // Clearing before adding makes a refresh replace the current results instead of appending
        // to them.
        adapter.getData().clear();
        adapter.getData().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh animation with no delay.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<SearchResultBean> datas) {
        adapter.getData().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean isNoMore) {
        mSrl.setNoMoreData(isNoMore);
    }
}
