/*
 * Holds references to the picture and name views of a single scanning list row. bind finds both by
 * id under the row's root, and getRoot returns that root.
 */
package velrato.android.features.zallafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * View binding for one found device in the scanning list (view_holder_connection_scanning_item):
 * the device's picture and name.
 */
public final class ViewHolderConnectionScanningItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public ViewHolderConnectionScanningItemBinding(@NonNull View rootView,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No inflate method is offered here, so the caller supplies an already inflated row. The root is
   * kept as a plain View, so no cast is made and any root view type is accepted.
   */
  @NonNull
  public static ViewHolderConnectionScanningItemBinding bind(@NonNull View rootView) {
    return new ViewHolderConnectionScanningItemBinding(rootView,
        rootView.findViewById(R.id.image), rootView.findViewById(R.id.name));
  }
}
