// Stand-in for Play's ReviewInfo, what a granted review request hands back.
package review;

public abstract class ReviewInfo {
}
