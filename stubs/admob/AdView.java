// Stand-in for AdMob's banner view: no ad network here, so it keeps the last request and shows a plain "Ad" label.
package admob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import adrequest.BuiltRequest;

public final class AdView extends TextView {
    public BuiltRequest request;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(238, 238, 238));
        setTextColor(Color.rgb(33, 33, 33));
    }

    /**
     * Only sets a fixed label; AdMob's loadAd requests an ad over the network.
     */
    public void loadAd(BuiltRequest request) {
        this.request = request;
        setText("Ad");
    }
}
