/*
 * Shows questions from a JSON string as a horizontal list that pages one question at a time.
 * start() launches with startActivity, so unlike the answer list nothing is returned, and POSITION
 * is never written here. initData() parses the "data" extra into mList and initView() builds the
 * paged list from it. It reuses the activity_answer layout and its answerRy list.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;
import com.google.gson.reflect.TypeToken;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.ParsingAdapter;
import com.raltaro.productstudy.base.BaseToolbarActivity;

import java.util.List;

public class ParsingActivity extends BaseToolbarActivity {

  public static final String POSITION = "POSITION";
  private static final String DATA = "data";
  @BindView(R.id.answerRy) RecyclerView recyclerView;
  private List<QuestionModel> mList;
  private ParsingAdapter adapter;
  private String mData;

  /**
   * Fire-and-forget launch: no request code and no result is read back.
   */
  public static void start(Activity activity, String data) {
    Intent intent = new Intent(activity, ParsingActivity.class);
    intent.putExtra(DATA, data);
    activity.startActivity(intent);
  }

  @Override protected void initData() {
    super.initData();
    // mList stays null when there is no intent.
    if (null != getIntent()) {
      mData = getIntent().getStringExtra(DATA);
      mList = GsonUtils.toList(mData, new TypeToken<List<QuestionModel>>() {
      });
    }
  }

  @Override protected void initView() {
    super.initView();
    adapter = new ParsingAdapter(mList);
    //水平线性布局
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    // 滑动
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);
    //缓存数量刷新
    recyclerView.setItemViewCacheSize(mList.size());
  }

  @Override protected int getContentLayout() {
    return R.layout.activity_answer;
  }

  @Override protected String toolbarTitle() {
    return "试题解析";
  }

  @Override protected int toolbarNaviBackIcon() {
    return R.mipmap.ic_navi_back;
  }
}
