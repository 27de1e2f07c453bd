/*
 * Runs an AsyncTask for a target held only through a WeakReference, so a pending task does not
 * keep it reachable. Each callback fetches the target and calls its abstract hook only while the
 * target exists. Once it is collected, doInBackground returns null and the pre and post callbacks
 * do nothing.
 */
package app.scale.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakTargetTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {
   public final WeakReference<WeakTarget> targetRef;

   public WeakTargetTask(WeakTarget target) {
      this.targetRef = new WeakReference<>(target);
   }

   public abstract Result runInBackground(WeakTarget target, Params... params);

   public abstract void onTargetPreExecute(WeakTarget target);

   public abstract void onTargetPostExecute(WeakTarget target, Result result);

   @Override
   public Result doInBackground(Params... params) {
      WeakTarget target = this.targetRef.get();
      return target != null ? this.runInBackground(target, params) : null;
   }

   @Override
   public void onPostExecute(Result result) {
      WeakTarget target = this.targetRef.get();
      if (target != null) {
         this.onTargetPostExecute(target, result);
      }

   }

   @Override
   public void onPreExecute() {
      WeakTarget target = this.targetRef.get();
      if (target != null) {
         this.onTargetPreExecute(target);
      }

   }
}
