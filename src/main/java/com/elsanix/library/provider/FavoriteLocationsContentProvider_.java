/*
 * Subclass that wires a provider to its content-source settings and reports its construction to
 * NotificationsAspect. The static initializer must build the constructor join point before any
 * instance exists, because the constructor passes it to the aspect's after-advice. onCreate then
 * fills contentSourceConfig from the context before the parent's onCreate runs.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class FavoriteLocationsContentProvider_ extends FavoriteLocationsContentProvider {
	private static JoinPoint.StaticPart constructorPointcut;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("FavoriteLocationsContentProvider_.java", FavoriteLocationsContentProvider_.class);
		constructorPointcut = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.provider.FavoriteLocationsContentProvider_", "", "", ""), 14);
	}

	public FavoriteLocationsContentProvider_() {
		// The join point pairs the prepared static part with this instance as both the executing
		// and the target object.
		JoinPoint point = Factory.makeJP(constructorPointcut, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	private void init_() {
		contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
	}

	@Override
	public boolean onCreate() {
		init_();
		return super.onCreate();
	}
}
