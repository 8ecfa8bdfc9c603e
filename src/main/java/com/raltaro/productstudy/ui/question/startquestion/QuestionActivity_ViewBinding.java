/*
 * Connects QuestionActivity's six view fields to their layout ids and releases them. The list and
 * the three TextViews are type-checked, while tvCommitPaper and llCommit are fetched as plain
 * View. unbind() runs once; it nulls target first, so a repeat call throws IllegalStateException.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionRy, "field 'recyclerView'",
        RecyclerView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // findRequiredView does no type check, which fits the fields declared as View.
    target.tvCommitPaper = Utils.findRequiredView(source, R.id.tvCommitPaper, "field 'tvCommitPaper'");
    target.llCommit = Utils.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOn = null;
    target.tvNext = null;
    target.tvNum = null;
    target.tvCommitPaper = null;
    target.llCommit = null;
  }
}
