/*
 * Post request that sends the Bitmap given at construction to a fixed upload path, supplying both
 * through overrides.
 */
package velrato.android.common.domain.api.image

import android.graphics.Bitmap
import velrato.android.common.data.api.request.ApiRequestImagePost

class ImageUploadApiRequest(
  private val image: Bitmap
) : ApiRequestImagePost() {

    override fun getBitmap(): Bitmap {
        return image
    }

    override fun getPath(): String {
        return "upload/image"
    }
}
