// Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview is not served by any registry here).
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** The settings chain returned by BlurView.setupWith. */
public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setBlurEnabled(boolean enabled);
}
