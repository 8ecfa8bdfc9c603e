/*
 * Finds each required view of the course detail screen by id, casts it to the field's type and
 * assigns it to the activity. A missing or wrongly typed view makes construction throw, naming the
 * field in the message. The views that take clicks are also kept here so that unbind can remove
 * their listeners. A second unbind throws.
 */
package com.raltaro.productstudy.coursedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.weight.RequestResultStatusView;
import com.raltaro.productstudy.weight.video.LandLayoutVideo;

/**
 * Binds the course detail screen's views and its three click handlers (ivBack, tvSelect,
 * tvComment, all to onViewClick), and releases them again in unbind.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private CourseDetailActivity target;

  /**
   * These three views are kept only so their listeners can be removed in unbind; ivBack has no
   * field on the activity.
   */
  private View ivBackView;

  private View tvSelectView;

  private View tvCommentView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string is the field description used in that message.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentRy = Utils.findRequiredViewAsType(source, R.id.commentRy, "field 'commentRy'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // tvSelect is both a field and a click source, so the found view is cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the reset from the previous
    // click is posted, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tvPlayNum, "field 'tvPlayNum'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClick'");
    // tvComment is declared as a plain View, so no cast is needed.
    target.tvComment = view;
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivBack only needs the click handler, so it is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.recyclerView = null;
    target.commentRy = null;
    target.tvAll = null;
    target.tvDesc = null;
    target.tvSelect = null;
    target.tvCourseName = null;
    target.tvPlayNum = null;
    target.empty = null;
    target.tvComment = null;

    // Removing the listeners drops the references that lead from the views back to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
