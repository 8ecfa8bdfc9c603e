/*
 * Connects ParsingActivity's recyclerView field to the answerRy view and releases it. The
 * one-argument constructor searches the activity window's decor view. unbind() sets target to null
 * before clearing the field, so a second call throws IllegalStateException.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;

public class ParsingActivity_ViewBinding implements Unbinder {
  private ParsingActivity target;

  public ParsingActivity_ViewBinding(ParsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParsingActivity_ViewBinding(ParsingActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if answerRy is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
