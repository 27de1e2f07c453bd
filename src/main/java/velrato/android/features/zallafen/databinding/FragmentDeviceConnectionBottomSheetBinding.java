package velrato.android.features.zallafen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;

/**
 * View binding for the device connection bottom sheet. It holds typed references to the views of
 * one inflated layout, so callers can skip repeated findViewById lookups.
 */
public final class FragmentDeviceConnectionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareRoundedButton roundedButton;

  @NonNull
  public final RecyclerView detailMenuRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorState;

  @NonNull
  public final BrandAwareFlatButton ftiButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout deviceConnectionForegroundProgressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Only the views assigned below are kept as fields. The other view parameters are accepted but
   * not stored, so they cannot be reached through this binding.
   */
  public FragmentDeviceConnectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRoundedButton roundedButton,
      @NonNull RecyclerView detailMenuRecyclerView, @NonNull View divider,
      @NonNull TextView contactInfo, @NonNull TextView contactPerson,
      @NonNull TextView errorState, @NonNull BrandAwareFlatButton ftiButton,
      @NonNull TextView loadingView, @NonNull TextView middleText,
      @NonNull ImageView ftiLogo, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout deviceConnectionForegroundProgressBar,
      @NonNull ImageView ftiLogoLoader, @NonNull ConstraintLayout contentLayout) {
    // The root is stored first because getRoot returns it. That root is the view a fragment or
    // dialog attaches.
    this.rootView = rootView;
    this.roundedButton = roundedButton;
    this.detailMenuRecyclerView = detailMenuRecyclerView;
    this.divider = divider;
    this.errorState = errorState;
    this.ftiButton = ftiButton;
    this.containerLayout = containerLayout;
    this.deviceConnectionForegroundProgressBar = deviceConnectionForegroundProgressBar;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the ConstraintLayout root of the inflated layout. It is the same instance on every
   * call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
