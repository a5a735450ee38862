package app.util;

import app.core.AppManager;

import android.content.Context;

public final class CacheManagerHolder
{
	public static final CacheManagerHolder instance;
	public AppManager manager;

	static
	{
		CacheManagerHolder holder = new CacheManagerHolder();
		holder.manager = null;
		instance = holder;
	}

	public static AppManager getManager(Context context) {
		CacheManagerHolder instance1 = instance;
		// Locking on the singleton makes check-and-create atomic, so concurrent first calls build
		// one AppManager.
		synchronized (instance1) {
			if (instance1.manager == null) {
				// Prefer the application context so the shared instance does not hold on to a shorter-lived one.
				Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
				instance1.manager = new AppManager(appContext, (byte) 0);
			}
			// Later calls get the first manager whatever context they pass.
			return instance1.manager;
		}
	}
}
