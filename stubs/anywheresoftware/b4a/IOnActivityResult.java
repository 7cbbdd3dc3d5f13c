// Stand-in for the B4A runtime's IOnActivityResult (the host program), not B4A itself.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent data);
}
