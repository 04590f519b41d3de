// Stand-in for Play's review manager as the tide clock reads it: the handler its launch results come back on.
package review;

public final class ReviewManager {
    public Object handler;
}
