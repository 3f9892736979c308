/*
 * A fixed, centered label, at least 100 pixels high.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner view: its SDK can't be had here, so this plain banner
 * marks where the ad shows. It loads and counts nothing.
 */
public class AdBannerView extends TextView {

	public AdBannerView(Context context) {
		super(context);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setMinHeight(100);
	}
}
