/*
 * Forwards two search filter events to one optional listener: a request to show the filters and a
 * notice that they changed. Both methods ignore the sender argument and do nothing while no
 * listener is set. The constructor reports a constructor-execution join point to
 * NotificationsAspect, using the static part built once in the class initializer.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_filters_activator)
public final class SearchFiltersActivator {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchFiltersActivator.java", SearchFiltersActivator.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.SearchFiltersActivator", "", "", ""), 0);
    }
    /**
     * Single listener slot: setListener(null) turns forwarding off, and any other call replaces
     * the previous listener.
     */
    private OnShowSearchFiltersListener listener;

    public SearchFiltersActivator() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    public OnShowSearchFiltersListener getListener() {
        return listener;
    }

    public void setListener(OnShowSearchFiltersListener listener) {
        this.listener = listener;
    }

    public interface OnShowSearchFiltersListener {

        void showSearchFilters();

        void onSearchFiltersChanged();
    }

    public void showSearchFilters(Object sender) {
        if (getListener() != null) {
            getListener().showSearchFilters();
        }
    }

    /**
     * The public entry point is showSearchFiltersChanged, while the listener method it reaches is
     * onSearchFiltersChanged, so renaming either side must keep this mapping.
     */
    public void showSearchFiltersChanged(Object sender) {
        if (getListener() != null) {
            getListener().onSearchFiltersChanged();
        }
    }

}
