/*
 * Reacts to an animation ending by setting the download view's field a to 1 and then passing the
 * view to ENDownloadView's static a method. Both kind branches run exactly these steps, so kind
 * makes no difference to the result.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadEndListener extends AnimatorListenerAdapter {
   public final int kind;
   public final ENDownloadView enDownloadView;

   public DownloadEndListener(ENDownloadView enDownloadView, int kind) {
      this.kind = kind;
      this.enDownloadView = enDownloadView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (kind) {
         case 0:
            {
               ENDownloadView view = enDownloadView;
               view.a = 1;
               ENDownloadView.a(view);
               return;
            }
         default:
            {
               ENDownloadView view = enDownloadView;
               view.a = 1;
               ENDownloadView.a(view);
               return;
            }
      }
   }
}
