/*
 * Member-injection hook that BaseHiltBottomSheet calls on its generated component to inject
 * ResourcesFragment.
 */
package app.player.sheet;

public interface SheetInjector {
    void injectResourcesFragment(ResourcesFragment sheet);
}
