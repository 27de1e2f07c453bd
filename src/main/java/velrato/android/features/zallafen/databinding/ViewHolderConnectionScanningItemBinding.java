package velrato.android.features.zallafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one scanning list item. The root is a CardView holding an icon and a label.
 */
public final class ViewHolderConnectionScanningItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ViewHolderConnectionScanningItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Returns the CardView root. A RecyclerView view holder passes this as its item view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
