/*
 * Connects AnswerActivity's recyclerView field to the answerRy view and clears it again. The
 * one-argument constructor searches the activity window's decor view. unbind() can succeed only
 * once, because it sets target to null first and any later call throws IllegalStateException.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // Throws if no answerRy view is found or it is not a RecyclerView, and the "field
    // 'recyclerView'" text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
