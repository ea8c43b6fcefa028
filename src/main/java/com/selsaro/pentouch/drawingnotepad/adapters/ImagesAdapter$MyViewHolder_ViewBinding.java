/*
 * Binds the four child views of one image row to the holder's fields by resource id, and later
 * clears them. The constructor fills the fields from the row's root view. unbind may run only
 * once: it sets target to null, so a second call throws.
 */
package com.selsaro.pentouch.drawingnotepad.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaro.pentouch.drawingnotepad.R;

public class ImagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.MyViewHolder target;

  @UiThread
  public ImagesAdapter$MyViewHolder_ViewBinding(ImagesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if source has no view with that id or the view is the
    // wrong class; the quoted text names the field in that error.
    target.btnEditData = Utils.findRequiredViewAsType(source, R.id.btnEditData, "field 'btnEditData'", ImageButton.class);
    target.dataName = Utils.findRequiredViewAsType(source, R.id.dataName, "field 'dataName'", TextView.class);
    target.dataImage = Utils.findRequiredViewAsType(source, R.id.dataImage, "field 'dataImage'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEditData = null;
    target.dataName = null;
    target.dataImage = null;
    target.btnDelete = null;
  }
}
