/*
 * Lists the exams of one grade and subject, passed in as arguments. initView sets up the list and
 * its tap handler, and doBusiness requests the first page and replaces the adapter's data with it.
 * A tap opens QuestionActivity with the tapped exam's id. A failed request leaves the list as it
 * was.
 */
package com.raltaro.productstudy.ui.question;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.QuestionListAdapter;
import com.raltaro.productstudy.base.BaseFragment;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.QuestionListTask;

import java.util.ArrayList;

/**
 * One subject tab of the question bank: the exams of a grade and subject; a tap starts the exam.
 */
public class QuestionChildFragment extends BaseFragment {

    /**
     * Argument keys: newInstance writes them and doBusiness reads them back.
     */
    private static final String GRADE = "GRADE";
    private static final String SUBJECT_NAME = "SUBJECT_NAME";

    private QuestionListAdapter mAdapter;

    /**
     * The values travel as arguments rather than constructor fields, so they survive when the
     * system recreates the fragment.
     */
    public static QuestionChildFragment newInstance(String grade, String subjectName) {
        Bundle args = new Bundle();
        args.putString(GRADE, grade);
        args.putString(SUBJECT_NAME, subjectName);
        QuestionChildFragment fragment = new QuestionChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_question_child;
    }

    @Override
    protected void initView() {
        super.initView();
        // getView is non-null only once onCreateView has returned, so initView must run after the
        // view exists.
        RecyclerView questionRy = getView().findViewById(R.id.questionChildRy);
        // The adapter starts empty, and doBusiness fills its list in place.
        mAdapter = new QuestionListAdapter(new ArrayList<>());
        questionRy.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener((position, itemData) ->
                QuestionActivity.start(getActivity(), itemData.getId()));
    }

    @Override
    protected void doBusiness() {
        super.doBusiness();
        // The task takes the subject as exam name and the grade as exam book name; first page only.
        UseCaseHandler.getInstance().execute(new QuestionListTask(),
                new QuestionListTask.RequestValues(getArguments().getString(SUBJECT_NAME), getArguments().getString(GRADE), 1),
                new UseCase.UseCaseCallback<QuestionListTask.ResponseValue>() {
                    @Override
                    public void onSuccess(QuestionListTask.ResponseValue response) {
                        // A null list keeps the old rows, while an empty list clears them.
                        if (response.getData() != null) {
                            // Clears and refills the adapter's own list, so the adapter keeps its
                            // reference and notifyDataSetChanged redraws every row.
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // The list keeps what it showed, like the subject tabs above it.
                    }
                });
    }
}
