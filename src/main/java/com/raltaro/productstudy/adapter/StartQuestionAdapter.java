/*
 * Drives the answering screen. Each row shows a numbered question and a nested option list, and
 * taps in that list write the user's answer back into the question model held in mList.
 * Single-choice questions use an item adapter with one highlighted position and report each pick
 * to the registered listener. Other types use a multi-choice adapter whose picks are collected per
 * row and stored as quoted lists. Since a new nested adapter is built on every bind, the stored
 * answer is read back first to restore the shown selection. getList returns the updated questions.
 */
package com.raltaro.productstudy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.CommonUtils;
import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 开始答题
 */
public class StartQuestionAdapter extends BaseAdapter<QuestionModel, BaseViewHolder> {
    List<QuestionModel> mList = new ArrayList<>();

    public StartQuestionAdapter(List<QuestionModel> dataList) {
        super(dataList);
        // mList holds the list passed in; binding reads from it and taps update its models.
        mList = dataList;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // This only calls the base implementation.
        super.onBindViewHolder(holder, position, payloads);


    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        QuestionModel mModel = mList.get(position);
        if (null != mModel) {
            TextView tvTitle = baseViewHolder.itemView.findViewById(R.id.tv_title);
            tvTitle.setText(CommonUtils.getSpannableString(mModel.getExamdetailTitle(), (position + 1) + "." + mModel.getExamdetailContent()));
            TextView tvSelect = baseViewHolder.itemView.findViewById(R.id.tv_select);
            tvSelect.setText(mModel.getExamdetailTitle());

            RecyclerView rvItem = baseViewHolder.itemView.findViewById(R.id.ryItem);
            // Only the exact single-choice label takes this branch; any other type, including
            // null, is handled as multi-choice.
            if ("单选".equals(mModel.getExamdetailTitle())) {
                StartQuestionItemAdapter mSingleAdapter = new StartQuestionItemAdapter(mModel.getExamOptionsList());
                // A rebound page shows the option of the stored answer.
                for (int i = 0; i < mModel.getExamOptionsList().size(); i++) {
                    // Option i has letter 'A' + i, so index 2 is C. The stored answer must equal
                    // the letter exactly, so an empty answer or a content-only answer restores no
                    // highlight.
                    if (String.valueOf((char) ('A' + i)).equals(mModel.getMyAnswer())) {
                        mSingleAdapter.setPositionSelect(i);
                    }
                }
                // The lambda captures this bind's mModel and position, so a tap updates the
                // question shown in this row.
                mSingleAdapter.setISelectValue((value, contentVal, selectPos, selectList) -> {
                    mSingleAdapter.setPositionSelect(selectPos);//适配器内置
                    mModel.setMyAnswer(TextUtils.isEmpty(value) ? "" : value);
                    mModel.setMyOptionContent(TextUtils.isEmpty(contentVal) ? "" : contentVal);
                    mList.set(position, mModel);//改变后的List选项
                    // The listener is optional. Empty or null values are passed as "", so the
                    // listener gets no nulls.
                    if (null != mISelectValue) {
                        mISelectValue.getSelectValue(TextUtils.isEmpty(value) ? "" : value, TextUtils.isEmpty(contentVal) ? "" : contentVal, position);
                    }
                });
                rvItem.setAdapter(mSingleAdapter);
            } else {
                StartQuestionMultiItemAdapter mMultiAdapter = new StartQuestionMultiItemAdapter(mModel.getExamOptionsList());
                rvItem.setAdapter(mMultiAdapter);

                // The picks shown selected, letter to option content, in letter order; a rebound
                // page takes them back from the stored answer.
                TreeMap<String, String> mPicks = new TreeMap<>();
                for (int i = 0; i < mModel.getExamOptionsList().size(); i++) {
                    String letter = String.valueOf((char) ('A' + i));
                    // Letters are matched with their quotes, so A inside ["A","C"] matches, but an
                    // unquoted stored answer such as A restores nothing.
                    if (mModel.getMyAnswer().contains("\"" + letter + "\"")) {
                        mPicks.put(letter, mModel.getExamOptionsList().get(i).getExamOptionContent());
                        // isSelected is keyed by option index. It and mPicks are restored
                        // together, so the shown selection and the stored answer agree.
                        mMultiAdapter.isSelected.put(i, true);
                    }
                }
                // This listener updates only the model and does not call mISelectValue. mPicks is
                // new on each bind, so the toggles start from the stored answer.
                mMultiAdapter.setISelectValue(new StartQuestionMultiItemAdapter.ISelectValue() {
                    @Override
                    public void getSelectValue(String value, String contentVal, int itemPos) {
                        // Each tap toggles its option.
                        if (mPicks.containsKey(value)) {
                            mPicks.remove(value);
                        } else {
                            mPicks.put(value, contentVal);
                        }
                        // Picks are stored as a bracketed list of quoted values, for example A
                        // and C give ["A","C"]; no pick leaves no answer.
                        mModel.setMyAnswer(mPicks.isEmpty() ? "" : "[\"" + TextUtils.join("\",\"", mPicks.keySet()) + "\"]");//集合加[]并拼接
                        //答案的值
                        mModel.setMyOptionContent(mPicks.isEmpty() ? "" : "[\"" + TextUtils.join("\",\"", mPicks.values()) + "\"]");
                        // TreeMap orders its values by key, so the joined contents line up with
                        // the joined letters, A with the first content and so on.
                        mList.set(position, mModel);//改变后的List选项
                    }
                });
            }
        }
    }

    ISelectValue mISelectValue;


    public void setISelectValue(ISelectValue mISelectValue) {
        this.mISelectValue = mISelectValue;
    }

    /**
     * Returns mList itself, so callers see the answers written by taps.
     */
    public List<QuestionModel> getList() {
        return mList;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_start_question;
    }

    public interface ISelectValue {
        /**
         * For single-choice picks, extraData carries the option content.
         */
        void getSelectValue(String value, String extraData, int position);
    }

}
