package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner ad view: a plain grey view of the asked size once loaded. d.i is what
 * the activity pauses, resumes and destroys.
 */
public class BannerView extends View implements u1.z_2 {
    public final u1.e1_2 d = new u1.e1_2();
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
        d.i = this;
    }

    @Override
    public void E() {
        d.i = null;
        if (getParent() instanceof FrameLayout) {
            ((FrameLayout) getParent()).removeView(this);
        }
    }

    @Override
    public void n() {
        // A plain view has nothing to pause.
    }

    @Override
    public void G() {
        // A plain view has nothing to resume.
    }
}
