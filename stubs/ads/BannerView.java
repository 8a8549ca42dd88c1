package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner ad view: a plain grey view of the asked size once loaded. core.loadedAd
 * is what the activity pauses, resumes and destroys.
 */
public class BannerView extends View implements u1.LoadedBanner {
    public final u1.BannerCore core = new u1.BannerCore();
    public BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(BannerRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        setBackgroundColor(Color.LTGRAY);
        core.loadedAd = this;
    }

    @Override
    public void destroy() {
        core.loadedAd = null;
        if (getParent() instanceof FrameLayout) {
            ((FrameLayout) getParent()).removeView(this);
        }
    }

    @Override
    public void pause() {
        // A plain view has nothing to pause.
    }

    @Override
    public void resume() {
        // A plain view has nothing to resume.
    }
}
