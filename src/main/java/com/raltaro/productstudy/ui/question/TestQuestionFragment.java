/*
 * Shows the exam-question page for one grade. The grade comes from preferences or falls back to
 * the fifth-grade label. It is sent to HomeSubjectsTask, and each returned subject becomes one tab
 * backed by a QuestionChildFragment. The label in tvSelect is shared state: choosing a grade in
 * the popup rewrites it and reloads, and each child page reads it when it is created. The grade
 * picker opens only after subjects have loaded, and the search entry starts SearchActivity in exam
 * mode.
 */
package com.raltaro.productstudy.ui.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HomeSubjectsTask;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.BaseFragment;
import com.raltaro.productstudy.search.SearchActivity;
import com.raltaro.productstudy.weight.ListPopWindow;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionFragment extends BaseFragment {
    @BindView(R.id.homeTab)
    TabLayout mTab;
    @BindView(R.id.homeViewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llSelect)
    View llSelect;
    /**
     * Replaced whole by each successful response. It starts empty, which keeps the grade picker
     * closed until the first load.
     */
    private List<SubjectsModel> mDatas = new ArrayList<>();

    public static TestQuestionFragment newInstance() {
        return new TestQuestionFragment();
    }

    /**
     * Built in initView along with its item callback. onViewClick only shows it.
     */
    private ListPopWindow mPopWindow;

    @Override
    public void onResume() {
        super.onResume();
        // Reads the same key as initView, the one the grade picker writes. Only the label changes
        // here; nothing is reloaded.
        String defaultValueSelectGrade = PreferencesRepository.getDefaultInstance().getString(Constants.QUESTION_DEFAULT_VALUE_SELECT_GRADE, "");
        if (!TextUtils.isEmpty(defaultValueSelectGrade)) {
            tvSelect.setText(defaultValueSelectGrade);
        } else {
            tvSelect.setText("五年级");
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_dashboard;
    }

    private String mSelectValue;

    @Override
    protected void initView() {
        super.initView();

        // The label is set before the request, so the child pages that the next adapter creates
        // read the newly chosen grade.
        mPopWindow = new ListPopWindow(getContext());
        mPopWindow.setType(ListPopWindow.QUESTION_PAGE);
        mPopWindow.setOnItemClick(value -> {
            tvSelect.setText(value);
            requst(value);
        });

        // First load. With no saved grade, both the request and the label use the fifth-grade
        // default.
        String defaultValueSelectGrade = PreferencesRepository.getDefaultInstance().getString(Constants.QUESTION_DEFAULT_VALUE_SELECT_GRADE, "");
        if (!TextUtils.isEmpty(defaultValueSelectGrade)) {
            tvSelect.setText(defaultValueSelectGrade);
            requst(defaultValueSelectGrade);
        } else {
            requst("五年级");
            tvSelect.setText("五年级");
        }
    }

    private void initTab() {
        // A null or empty result leaves the previous adapter and tabs in place.
        if (mDatas != null && mDatas.size() > 0) {
            mTab.setIndicatorWidth(ScreenUtils.dp2px(20f));
            mTab.setTabMode(0);
            // Each load installs a new adapter. Using the child fragment manager makes the pages
            // belong to this fragment rather than to the activity.
            mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The grade comes from the label at the moment the page is built, not from the
                    // request argument.
                    return QuestionChildFragment.newInstance(tvSelect.getText().toString(), mDatas.get(position).getSubjectName());
                }

                @Override
                public int getCount() {
                    return mDatas == null ? 0 : mDatas.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mDatas == null ? "" : mDatas.get(position).getSubjectName();
                }
            });
            mTab.setupWithViewPager(mViewPager);
        }
    }

    /**
     * The loading indicator is hidden on both paths. On error, mDatas and the current tabs stay as
     * they were.
     */
    private void requst(String grade){
        showLoading(false);
        UseCaseHandler.getInstance().execute(new HomeSubjectsTask(), new HomeSubjectsTask.RequestValues(grade),
                new UseCase.UseCaseCallback<HomeSubjectsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeSubjectsTask.ResponseValue response) {
                        hideLoading();
                        mDatas = response.getData();
                        initTab();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.llSelect, R.id.llSearch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llSelect:
                // Opens only when subjects exist, which needs at least one successful request.
                if (mDatas != null && mDatas.size() > 0) {
                    mPopWindow.showPop(viewTitle);
                }

                break;
            case R.id.llSearch:
                SearchActivity.start(getActivity(), SearchActivity.TYPE_EXAM);
                break;
        }
    }
}
