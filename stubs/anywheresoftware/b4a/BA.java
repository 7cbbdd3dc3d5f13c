// Stand-in for the B4A runtime's BA (the host program), not B4A itself.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public @interface Version { float value(); }
	public @interface Author { String value(); }
	public @interface ShortName { String value(); }

	private final Activity activity;
	private IOnActivityResult listener;

	public BA(Activity activity) {
		this.activity = activity;
		applicationContext = activity.getApplicationContext();
	}
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		this.listener = listener;
		activity.startActivityForResult(intent, 1);
	}
	public void onActivityResult(int resultCode, Intent data) {
		if (listener != null)
			listener.ResultArrived(resultCode, data);
	}
	public void raiseEvent(Object sender, String event, Object[] params) {
		for (Method m : activity.getClass().getMethods()) {
			if (m.getName().equals("_" + event)) {
				try {
					m.invoke(activity, params);
					return;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
