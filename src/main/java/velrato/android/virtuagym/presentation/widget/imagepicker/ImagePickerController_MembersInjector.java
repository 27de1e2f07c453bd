/*
 * Implements Dagger's raw MembersInjector for ImagePickerController, taking the controller through
 * injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.imagepicker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Silences the warnings from using MembersInjector without a type argument.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class ImagePickerController_MembersInjector implements MembersInjector {

  public ImagePickerController_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // The cast rejects any non-null object of another type with ClassCastException.
    ImagePickerController instance = (ImagePickerController) o;
    throw null;
  }

}
