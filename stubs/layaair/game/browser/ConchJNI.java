package layaair.game.browser;

import android.util.Log;

/** Stand-in for the LayaAir engine's ConchJNI (engine, not rebuilt): logs each script handed to the game under the tag "ConchJNI". */
public class ConchJNI {
    public static void RunJS(String script) {
        // Only logged here; LayaAir runs the script in its JavaScript runtime.
        Log.i("ConchJNI", script);
    }
}
