// Stand-in for Play's in-app review client (a Play Store service, not rebuilt): this device has no Play Store, so the
// client has no service and every review request fails, as the app's failure branch expects.
package review;

import android.content.Context;

import logging.Logger;
import service.ServiceConnector;

public final class ReviewClient {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final String packageName;
    public final ServiceConnector service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.service = null;
    }
}
