// Stand-in for AdMob's AdRequest: the parameters of a builder, fixed.
package adrequest;

import java.util.LinkedHashSet;
import java.util.Set;

import adparams.RequestParams;
import ads.RequestBuilder;

public final class BuiltRequest {
    public final String contentUrl;
    public final Set<String> keywords;

    public BuiltRequest(RequestBuilder builder) {
        RequestParams params = (RequestParams) builder.params;
        this.contentUrl = params.contentUrl;
        this.keywords = new LinkedHashSet<>(params.keywords);
    }
}
