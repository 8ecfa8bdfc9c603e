/*
 * Shows the score report for a finished practice set. The answered questions arrive as one JSON
 * string in the launching intent, and initData parses them into mList. initView then counts
 * correct, wrong and unanswered answers, fills the three counters, and styles the ring and comment
 * by score band. initData must run before initView, because the count reads the parsed list. The
 * two buttons either send the same list back out as JSON to the parsing screen, or restart
 * questions for the kept ID and close this report.
 */
package com.raltaro.productstudy.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;
import com.google.gson.reflect.TypeToken;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.BaseToolbarActivity;
import com.raltaro.productstudy.ui.question.startquestion.ParsingActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;
import com.raltaro.productstudy.weight.CircularProgressView;

import java.util.List;

public class ReportActivity extends BaseToolbarActivity {

    /**
     * Private key, so callers reach this screen only through start, which writes both extras under
     * matching keys.
     */
    private static final String DATA = "data";

    public static final String ID = "ID";

    @BindView(R.id.tvSelectCorrect)
    TextView tvSelectCorrect;
    @BindView(R.id.tvSelectError)
    TextView tvSelectError;
    @BindView(R.id.tvNotSelect)
    TextView tvNotSelect;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.progress)
    CircularProgressView progressView;
    @BindView(R.id.tvComment)
    TextView tvComment;

    /**
     * Raw JSON as received; mList is its parsed form and stays null when there is no intent.
     */
    private String mData;
    private List<QuestionModel> mList;
    /**
     * Each tally starts at zero and goes up once per question in initView, so the three add up to
     * mList.size().
     */
    private int mCorrectNum;
    private int mErrorNum;
    private int mNotSelectNum;
    private String mId;

    /**
     * data must be JSON for a List<QuestionModel> carrying each question's model answer and the
     * user's answer; id is kept only so the continue button can start a new round.
     */
    public static void start(Activity activity, String data, String id) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mId = getIntent().getStringExtra(ID);
            mData = getIntent().getStringExtra(DATA);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // QuestionModel items rather than untyped maps.
            mList = GsonUtils.toList(mData, new TypeToken<List<QuestionModel>>() {
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // With a null or empty list, the counting and ring styling are skipped and the layout's
        // defaults stay, but both buttons are still wired below.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                QuestionModel questionModel = mList.get(i);
                // A match counts as correct whether or not the answer is blank. Otherwise a blank
                // answer counts as unanswered and anything else as wrong. For model answer "A":
                // "A" is correct, "" is unanswered, "B" is wrong.
                if (questionModel.getExamdetailAnswer().equals(questionModel.getMyAnswer())) {
                    mCorrectNum++;
                } else {
                    if (TextUtils.isEmpty(questionModel.getMyAnswer())) {
                        mNotSelectNum++;
                    } else {
                        mErrorNum++;
                    }
                }
            }
            tvSelectCorrect.setText(mCorrectNum + "");
            // The error figure includes unanswered questions. With 2 wrong and 1 blank it shows 3,
            // while tvNotSelect shows 1.
            tvSelectError.setText((mErrorNum + mNotSelectNum) + "");
            tvNotSelect.setText(mNotSelectNum + "");

            // No correct answers gets the same styling as the below-60 band, but the score reads
            // "0" rather than the float text "0.0".
            if (mCorrectNum == 0) {
                progressView.setScoreText("0");
                progressView.setDescText("不及格");
                progressView.setTextColor(R.color.color_FF7875);
                progressView.setProgress(50);
                progressView.setProgColor(R.color.color_FFADAD, R.color.color_FF7875);
                progressView.setStartAngle(90);
                tvComment.setText("老师点评：“是不是做的太快了点啊，下次多思考一下就不会掉坑里了，加油！”");
            } else {
                // Percentage as a float. 7 correct out of 10 gives 70.0, shown as "70.0", which
                // falls in the 60–80 band below.
                float score = 100f * mCorrectNum / mList.size();
                progressView.setScoreText(score + "");
                // 0-60 不及格
                if (score < 60) {
                    progressView.setDescText("不及格");
                    progressView.setTextColor(R.color.color_FF7875);
                    progressView.setProgress(50);
                    progressView.setProgColor(R.color.color_FFADAD, R.color.color_FF7875);
                    progressView.setStartAngle(90);
                    tvComment.setText("老师点评：“是不是做的太快了点啊，下次多思考一下就不会掉坑里了，加油！”");
                }
                // 60-80 良好

                if (score >= 60 && score < 80) {
                    progressView.setStartAngle(0);
                    progressView.setProgress(70);
                    progressView.setDescText("良好");
                    progressView.setTextColor(R.color.color_73D13D);
                    progressView.setProgColor(R.color.color_D9F7BE, R.color.color_73D13D);
                    tvComment.setText("勤奋学习会永远成为你的财富，同学再细心，努力一点你就是学尖尖哦，加油！");
                }
                // 80-100 优秀
                if (score >= 80) {
                    progressView.setStartAngle(-45);
                    progressView.setProgress(90);
                    progressView.setDescText("优秀");
                    progressView.setTextColor(R.color.color_2F54EB);
                    progressView.setProgColor(R.color.color_ADC6FF, R.color.color_2F54EB);
                    tvComment.setText("努力还是有回报的，继续努力，老师相信你一定会用行动证明这一切,再接再厉！");
                }
            }
        }

        // The list is turned back into JSON, so the parsing screen gets the same questions with
        // the user's answers.
        tvLook.setOnClickListener(view -> ParsingActivity.start(getBaseActivity(), GsonUtils.fromObject(mList)));
        // finish() comes after the new question screen starts, so pressing back from it does not
        // return to this old report.
        tvContinue.setOnClickListener(view -> {
            QuestionActivity.start(getBaseActivity(), mId);
            finish();
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    protected String toolbarTitle() {
        return "练习报告";
    }
}
