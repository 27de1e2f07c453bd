package velrato.android.common.data

import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import app.activity.player.ZipResultFunc

class ZipSinglesAction<T : Number, S : Single<T>>(val singles: List<S>) : Single.OnSubscribe<T> {

  override fun call(singleSubscriber: SingleSubscriber<in T>) {
    // With no singles, this succeeds at once with zero.
    if (singles.isEmpty()) {
      singleSubscriber.onSuccess(0 as T)
    } else {
      // Subscribing and observing both run on io, so the subscriber is called there.
      // The zip emits the number of zipped singles, which stands in for T.
      @Suppress("UNCHECKED_CAST")
      (Single.zip<Any>(singles, ZipResultFunc(this)) as Single<T>)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(singleSubscriber)
    }
  }
}
