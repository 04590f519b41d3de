// Stand-in name: R8's short name for Play's ReviewInfo, what a granted review request hands back.
package O2;

public abstract class a_2 {
}
