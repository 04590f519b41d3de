// Another name for util.ViewUtils (androidx.viewbinding.ViewBindings), as some screens call it.
package viewutil;

public final class ViewFinder extends util.ViewUtils {
}
