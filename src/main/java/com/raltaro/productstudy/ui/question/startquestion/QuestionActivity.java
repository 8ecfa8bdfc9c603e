/*
 * Runs a quiz: the presenter loads questions for the id passed to start(), and onData fills a
 * horizontal list that pages one question at a time. The user moves by swiping, by answering,
 * which jumps one page ahead after 250 ms, or by picking a number in the AnswerPopWindow sheet.
 * The scroll listener keeps pastVisiblesItems and the "n/total" counter in step with the first
 * visible page, and both the auto-advance and the sheet read that state. Submitting opens a
 * centred dialog that counts unanswered questions; confirming sends the list as JSON with the id
 * to ReportActivity and closes this screen.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.StartQuestionAdapter;
import com.raltaro.productstudy.base.BaseToolbarMvpActivity;
import com.raltaro.productstudy.ui.question.ReportActivity;
import com.raltaro.productstudy.weight.AnswerPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseToolbarMvpActivity<StartContract.View, StartContract.Presenter>
    implements StartContract.View {

  /**
   * Extra key for the question-set id, read in initData and returned by getId().
   */
  private static final String ID = "id";
  public static final int REQUEST_CODE = 10000;
  private String mId;

  @BindView(R.id.questionRy) RecyclerView recyclerView;
  @BindView(R.id.tv_on) TextView tvOn;
  @BindView(R.id.tv_next) TextView tvNext;
  @BindView(R.id.tvNum) TextView tvNum;
  @BindView(R.id.tvCommitPaper) View tvCommitPaper;
  @BindView(R.id.llCommit) View llCommit;
  /**
   * Index of the first visible page, refreshed on every scroll; it is 0 until the first
   * onScrolled, and the auto-advance counts from it.
   */
  int pastVisiblesItems;
  private StartQuestionAdapter adapter;

  private TextView tvTitle;
  private TextView tvContent;
  private TextView tvOk, tvCancel;

  private int totalItemCount;
  private int visibleItemCount;
  /**
   * Denominator of the counter; only onData sets it, from a non-empty list, so it is 0 until then.
   */
  private int mTotalSize;
  private PopupAnimation[] popupAnimations;
  /**
   * Number of questions with no answer, recounted by bindData each time a dialog is created.
   */
  private int noCompleteNum;
  private int mCurrentPosition;
  private AnswerPopWindow mPopWindow;

  /**
   * 开始答题
   */
  public static void start(Activity activity, String id) {
    Intent intent = new Intent(activity, QuestionActivity.class);
    intent.putExtra(ID, id);
    // No result is expected back from this screen.
    activity.startActivity(intent);
  }

  @Override protected String toolbarTitle() {
    return getString(R.string.questionTitle);
  }

  @Override protected int getContentLayout() {
    return R.layout.activity_question;
  }

  @Override protected void initData() {
    super.initData();
    if (null != getIntent()) {
      mId = getIntent().getStringExtra(ID);
    }
  }

  @Override protected int toolbarNaviBackIcon() {
    return R.mipmap.ic_navi_back;
  }

  @Override protected void initView() {
    super.initView();
    // Starts empty; onData later fills the same backing list in place.
    adapter = new StartQuestionAdapter(new ArrayList<>());

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    //监听
    adapter.setISelectValue((value, extraData, position) -> new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        recyclerView.scrollToPosition(pastVisiblesItems + 1);
      }
    }, 250));
    //快速滑动
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    // Makes each fling land on exactly one question page.
    snapHelper.attachToRecyclerView(recyclerView);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = linearLayoutManager.getChildCount();
        totalItemCount = linearLayoutManager.getItemCount();
        // If page index 4 of 10 is first visible, the counter below shows "5/10".
        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
        tvNum.setText((pastVisiblesItems + 1) + "/" + mTotalSize);
      }
    });

    // tvOn is hidden and gets no listener, so the user cannot step backwards with a button.
    tvOn.setVisibility(View.GONE);
    // The sheet takes the adapter's current list and the counter text at click time, and is shown
    // anchored to llCommit.
    tvNum.setOnClickListener(v -> {
      mPopWindow.setData(adapter.getList());
      mPopWindow.setNumText(tvNum.getText().toString());
      mPopWindow.showPop(llCommit);
    });

    tvCommitPaper.setOnClickListener(v -> showCommitDialog());

    // mPopWindow is assigned here, after the tvNum listener is set up; that is fine because the
    // lambda reads the field only when clicked.
    mPopWindow = new AnswerPopWindow(this);
    mPopWindow.setOnItemClick(new AnswerPopWindow.OnItemClick() {
      @Override public void onClickItem(int position) {
        // Jumps straight to the chosen question and closes the sheet.
        recyclerView.scrollToPosition(position);
        mPopWindow.dismiss();
      }

      // The sheet's own submit action opens the same confirmation dialog as tvCommitPaper.
      @Override public void onCommit() {
        showCommitDialog();
      }
    });

    // Only popupAnimations[0] is ever used when opening the submit dialog.
    popupAnimations = PopupAnimation.values();
  }

  /**
   * The presenter reads this id for its request; it is null if no intent or extra was given.
   */
  @Override public String getId() {
    return mId;
  }

  /**
   * Replaces the adapter's data with list. Only a non-empty list triggers the refresh, the cache
   * sizing and the reset of the counter.
   */
  @Override public void onData(List<QuestionModel> list) {
    adapter.getData().clear();
    if (null != list && list.size() > 0) {
      adapter.getData().addAll(list);
      adapter.notifyDataSetChanged();
      // Keeps every question's view cached; for example, 30 questions keep up to 30 views.
      recyclerView.setItemViewCacheSize(list.size());
      mTotalSize = list.size();
      // The counter restarts at "1/N" because the refreshed list shows the first question.
      tvNum.setText("1/" + mTotalSize);
    }
  }

  @Override protected StartContract.Presenter bindPresenter() {
    return new StartPresenter();
  }

  /**
   * A new CustomPopup is built on each call, so its onCreate, and with it bindData, runs again and
   * recounts for every opening.
   */
  private void showCommitDialog() {
    new XPopup.Builder(this).popupAnimation(popupAnimations[0])
        .autoOpenSoftInput(true)
        .asCustom(new CustomPopup(this))
        .show();
  }

  /**
   * 自定义弹窗
   */
  class CustomPopup extends CenterPopupView {

    public CustomPopup(Context context) {
      super(context);
    }

    /**
     * Looks up the dialog views into the activity's fields, sets the buttons, and fills the text
     * through bindData last, once tvTitle and tvContent are set.
     */
    @Override protected void onCreate() {
      super.onCreate();
      tvTitle = findViewById(R.id.tvTitle);
      tvContent = findViewById(R.id.tvContent);
      tvOk = findViewById(R.id.tvOk);
      tvCancel = findViewById(R.id.tvCancel);

      tvCancel.setOnClickListener(v -> {
        dismiss();
        noCompleteNum = 0;
      });
      // Confirming turns the adapter's list, with each myAnswer, into JSON and passes it with mId
      // to ReportActivity. finish() then removes the quiz from the back stack.
      tvOk.setOnClickListener(v -> {
        dismiss();
        noCompleteNum = 0;
        ReportActivity.start(getBaseActivity(), GsonUtils.fromObject(adapter.getList()), mId);
        finish();
      });

      bindData();
    }

    /**
     * Counts questions whose getMyAnswer() is null or empty. For example, 10 questions with 3
     * blank answers show the "3 unfinished" title; with 0 blank the completion title is shown
     * instead.
     */
    private void bindData() {
      noCompleteNum = 0;
      if (null != adapter.getList() && adapter.getList().size() > 0) {
        for (int i = 0; i < adapter.getList().size(); i++) {
          QuestionModel model = adapter.getList().get(i);
          String myAnswer = model.getMyAnswer();
          if (TextUtils.isEmpty(myAnswer)) {
            noCompleteNum++;
          }
        }
      }

      if (noCompleteNum > 0) {
        tvTitle.setText(noCompleteNum + "道题未完成");
        tvContent.setText("还有题目没有做完，是否提交？");
      } else {
        tvTitle.setText("测试完成");
        tvContent.setText("题目已经做完，是否提交？");
      }
    }

    /**
     * This layout must contain tvTitle, tvContent, tvOk and tvCancel, because onCreate looks them
     * up by those ids.
     */
    @Override protected int getImplLayoutId() {
      return R.layout.dialog_commit_layout;
    }
  }
}
