/*
 * Shows a list of questions passed in as a JSON string and hands the position of the tapped item
 * back to the screen that opened it. start() puts the JSON under the "data" extra and launches for
 * a result. initData() parses that JSON into mList, and initView() gives mList to the adapter. A
 * click on any item writes its position under POSITION, sets RESULT_OK and closes the screen.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;
import com.google.gson.reflect.TypeToken;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.AnswerAdapter;
import com.raltaro.productstudy.base.BaseToolbarActivity;

import java.util.List;

public class AnswerActivity extends BaseToolbarActivity {

  /**
   * Public key for the clicked position in the result Intent, so the caller reads the value back
   * with this same name.
   */
  public static final String POSITION = "POSITION";
  private static final String DATA = "data";

  @BindView(R.id.answerRy) RecyclerView recyclerView;

  private List<QuestionModel> mList;
  private AnswerAdapter adapter;
  private String mData;

  /**
   * requestCode comes back unchanged in the caller's onActivityResult, which lets the caller tell
   * this result apart from others.
   */
  public static void start(Activity activity, int requestCode, String data) {
    Intent intent = new Intent(activity, AnswerActivity.class);
    intent.putExtra(DATA, data);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void initData() {
    super.initData();
    // Without an intent, mData and mList stay null and the adapter is built from a null list.
    if (null != getIntent()) {
      mData = getIntent().getStringExtra(DATA);
      mList = GsonUtils.toList(mData, new TypeToken<List<QuestionModel>>() {
      });
    }
  }

  @Override protected void initView() {
    super.initView();
    adapter = new AnswerAdapter(mList);
    recyclerView.setAdapter(adapter);

    // Only position is used; value is ignored, so the caller learns which row was tapped but not
    // its content.
    adapter.setOnItemViewClickListener((position, value) -> {
      Intent intent = new Intent();
      intent.putExtra(POSITION, position);
      //设置要传回的数据
      setResult(RESULT_OK,intent);
      finish();
    });
  }

  @Override protected int getContentLayout() {
    return R.layout.activity_answer;
  }

  @Override protected String toolbarTitle() {
    return "答案";
  }

  @Override protected int toolbarNaviBackIcon() {
    return R.mipmap.ic_navi_back;
  }
}
