// Stand-in for AdMob's AdRequest.Builder: collects the request parameters.
package ads;

import adparams.RequestParams;

public final class RequestBuilder {
    public final Object params = new RequestParams();

    public RequestBuilder(int kind) {
    }

    public RequestBuilder addKeyword(String keyword) {
        ((RequestParams) params).keywords.add(keyword);
        return this;
    }
}
