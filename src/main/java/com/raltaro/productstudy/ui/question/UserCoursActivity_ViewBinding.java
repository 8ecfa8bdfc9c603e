/*
 * Butter Knife binding that writes UserCoursActivity's RecyclerView field from its root view and
 * sets it back to null on unbind.
 */
package com.raltaro.productstudy.ui.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;

public class UserCoursActivity_ViewBinding implements Unbinder {
  private UserCoursActivity target;

  /**
   * The root is the window's decor view, so the content layout must already be set.
   */
  public UserCoursActivity_ViewBinding(UserCoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCoursActivity_ViewBinding(UserCoursActivity target, View source) {
    this.target = target;

    target.userCourseRy = Utils.findRequiredViewAsType(source, R.id.userCourseRy, "field 'userCourseRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCoursActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseRy = null;
  }
}
