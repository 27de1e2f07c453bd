/*
 * Keeps direct references to every view in the device connection bottom sheet layout, so callers
 * look each view up once instead of on every use. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child by id and hands all of them to the
 * constructor, which only stores them. getRoot gives back the top LinearLayout for the caller to
 * display.
 */
package velrato.android.features.zallafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * View binding for the device connection bottom sheet (fragment_device_connection_bottom_sheet):
 * the initial state with its buttons, and the scanning state with its loader, dots text, divider
 * and list of found devices.
 */
public final class FragmentDeviceConnectionBottomSheetBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout initialState;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final LinearLayout scanningState;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View connectionScanningListDivider;

  @NonNull
  public final RecyclerView connectionScanningList;

  /**
   * Performs no lookups itself; bind resolves every view and passes it in.
   */
  public FragmentDeviceConnectionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout initialState, @NonNull Button connectButton,
      @NonNull Button exploreButton, @NonNull Button helpButton,
      @NonNull LinearLayout scanningState, @NonNull ProgressBar loader,
      @NonNull TextView textView, @NonNull View connectionScanningListDivider,
      @NonNull RecyclerView connectionScanningList) {
    this.rootView = rootView;
    this.initialState = initialState;
    this.connectButton = connectButton;
    this.exploreButton = exploreButton;
    this.helpButton = helpButton;
    this.scanningState = scanningState;
    this.loader = loader;
    this.textView = textView;
    this.connectionScanningListDivider = connectionScanningListDivider;
    this.connectionScanningList = connectionScanningList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with attachToParent false, so the layout root is
    // returned rather than the parent. That root is then added by hand when requested. For that
    // reason, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_connection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectionBottomSheetBinding bind(@NonNull View rootView) {
    // The root of the layout must be a LinearLayout or the cast throws ClassCastException. Every
    // id must exist under rootView, because findViewById returns null for a missing id and the
    // fields are declared @NonNull.
    return new FragmentDeviceConnectionBottomSheetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.initial_state), rootView.findViewById(R.id.connect_button),
        rootView.findViewById(R.id.explore_button), rootView.findViewById(R.id.help_button),
        rootView.findViewById(R.id.scanning_state), rootView.findViewById(R.id.loader),
        rootView.findViewById(R.id.text_view),
        rootView.findViewById(R.id.connection_scanning_list_divider),
        rootView.findViewById(R.id.connection_scanning_list));
  }
}
