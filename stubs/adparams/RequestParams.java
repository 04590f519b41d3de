// Stand-in for AdMob's ad request parameters: the content URL and the keywords.
package adparams;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RequestParams {
    public String contentUrl;
    public final Set<String> keywords = new LinkedHashSet<>();
}
