/*
 * Search entry screen that shows past search terms, kept as a JSON string list in preferences, and
 * a set of hot-search labels fetched from one of two use-case tasks chosen by the course type in
 * the launch intent. initData reads that type, and initView starts the matching hot-search request
 * and wires the search and delete buttons. onResume redraws the history each time the screen comes
 * back into view. Tapping the search button, a history label or a hot label opens
 * SearchResultActivity with that text and the same type.
 */
package com.raltaro.productstudy.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HotSearchExamTask;
import com.talrinex.domain.common.HotSearchTask;
import com.google.gson.reflect.TypeToken;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.BaseToolbarActivity;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity {
    public static final String TYPE_NORMAL = "TYPE_NORMAL";   //普通课程
    public static final String TYPE_EXAM = "TYPE_EXAM";   //考试
    private static final String TYPE = "TYPE";   //课程类型

    /**
     * Preference key for the JSON history list; the search click handler and showHistory read it,
     * and the delete handler overwrites it with an empty string.
     */
    private String HISTORY = "HISTORY";
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.historySearch)
    FlowLayout historyLayout;
    @BindView(R.id.hotSearch)
    FlowLayout hotLayout;
    @BindView(R.id.tvSearch)
    View tvSearch;
    @BindView(R.id.ivDelete)
    View ivDelete;
    @BindView(R.id.llHistory)
    View llHistory;
    /**
     * In-memory history; showHistory can swap it for a freshly parsed list, so no other code
     * should keep a reference to an older instance.
     */
    List<String> historyList = new ArrayList<>();
    private String mType;

    /**
     * Type should be TYPE_NORMAL or TYPE_EXAM; it is forwarded unchanged to every results screen
     * opened from here.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Any type other than TYPE_NORMAL, including a missing extra that leaves mType null, takes
        // the exam hot-search path.
        if (TYPE_NORMAL.equals(mType)) {
            requestHotSearchData();
        } else {
            requestHotSearchExaminfo();
        }

        tvSearch.setOnClickListener(v -> {
            // Rebuilds the list from storage before appending, so the saved history is the stored
            // list plus the new term; a term already present is appended again.
            historyList.clear();
            String history = PreferencesRepository.getDefaultInstance().getString(HISTORY, "");
            if (!TextUtils.isEmpty(history)) {
                List<String> list = GsonUtils.toList(history, new TypeToken<List<String>>() {
                });
                historyList.addAll(list);
            }
            historyList.add(editSearch.getText().toString().trim());

            // Saving happens before the results screen opens, so when the user returns, onResume's
            // showHistory already sees the new term.
            PreferencesRepository.getDefaultInstance().setString(HISTORY, GsonUtils.fromObject(historyList));

            SearchResultActivity.start(getBaseActivity(), editSearch.getText().toString().trim(), mType);
        });

        // Clears the stored history and its in-memory copy (onResume keeps that copy when the stored
        // string is empty) and hides both the history section and its labels.
        ivDelete.setOnClickListener(view -> {
            PreferencesRepository.getDefaultInstance().setString(HISTORY, "");
            historyList.clear();
            llHistory.setVisibility(View.GONE);
            historyLayout.removeAllViews();
            historyLayout.setVisibility(View.GONE);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    private void showHistory() {
        // Only a non-empty stored string replaces historyList; the old list is cleared first and
        // the parsed list takes its place.
        String history = PreferencesRepository.getDefaultInstance().getString(HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = GsonUtils.toList(history, new TypeToken<List<String>>() {
            });
            historyList.clear();
            historyList = list;
        }

        // Old labels are removed first because this runs on every resume; without it each return
        // would add another copy of every label.
        historyLayout.removeAllViews();
        if (historyList != null && historyList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyList.size(); i++) {
                TextView label = buildLabel(historyList.get(i));
                // Each label opens results for its own text; the lambda captures that label, not
                // the loop index.
                label.setOnClickListener(v -> SearchResultActivity.start(getBaseActivity(), label.getText().toString(), mType));
                historyLayout.addView(label);
            }
        } else {
            llHistory.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Adds one label per hot course without clearing the layout first; the request that feeds it
     * is only started from initView.
     */
    private void hotSearch(List<HotSearchBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TextView label = buildLabel(data.get(i).getCourseName());
                // The view id is set to the course id, but the click handler searches by the label
                // text, not by that id.
                label.setId(data.get(i).getCourseId());
                label.setOnClickListener(v -> SearchResultActivity.start(getBaseActivity(), label.getText().toString(), mType));
                hotLayout.addView(label);
            }
        }
    }


    /**
     * Works like hotSearch for exam entries, using the exam name as the label text and leaving the
     * view id unset.
     */
    private void hotSearchExam(List<ExambystageModel> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TextView label = buildLabel(data.get(i).getExamName());
                label.setOnClickListener(v -> SearchResultActivity.start(getBaseActivity(), label.getText().toString(), mType));
                hotLayout.addView(label);
            }
        }
    }

    /**
     * Builds a 14sp label with 16dp horizontal and 8dp vertical padding on the shared label
     * background.
     */
    private TextView buildLabel(String content) {
        TextView tv = new TextView(this);
        tv.setText(content);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
        tv.setBackgroundResource(R.drawable.shape_label_bg);
        return tv;
    }

    /**
     * Converts dp to pixels with the screen's display metrics; at density 2.0, 16dp gives 32px,
     * and at density 1.5, 8dp gives 12px, which buildLabel casts to int.
     */
    private float dpToPx(float dp) {
        Resources r = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * On failure the error message is shown as a toast and the hot area stays empty.
     */
    private void requestHotSearchData() {
        UseCaseHandler.getInstance().execute(new HotSearchTask(), new HotSearchTask.RequestValues(),
                new UseCase.UseCaseCallback<HotSearchTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HotSearchTask.ResponseValue response) {
                        hotSearch(response.getData());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        showToast(errMsg);
                    }
                });
    }

    /**
     * On failure nothing is shown and the hot area stays empty.
     */
    private void requestHotSearchExaminfo() {
        UseCaseHandler.getInstance().execute(new HotSearchExamTask(), new HotSearchExamTask.RequestValues(),
                new UseCase.UseCaseCallback<HotSearchExamTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HotSearchExamTask.ResponseValue response) {
                        hotSearchExam(response.getData());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    protected String toolbarTitle() {
        return "搜索";
    }
}
