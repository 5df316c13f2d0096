/*
 * Full-screen splash that the game drives while it loads: the percent view shows an integer with a
 * % sign, the tips view shows the tip strings one per line, and the colour and visibility setters
 * act on both text views together, while the background setter colours only the root view.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnovio.queenmall.R;

/**
 * 自定义开屏：加载进度和提示文字
 */
public class SplashDialog extends Dialog {
    private final View mRoot;
    private final TextView mTips;
    private final TextView mPercent;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // The back key cannot close it; dismissSplash is the way it goes away.
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTips = findViewById(R.id.splash_tips);
        mPercent = findViewById(R.id.splash_percent);
    }

    public void setPercent(int percent) {
        // An int such as 42 shows as "42%"; no range is enforced, so values above 100 show as
        // given.
        mPercent.setText(percent + "%");
    }

    public void setTips(String[] tips) {
        // Joins with newlines: ["a","b"] gives "a\nb", and an empty array gives empty text.
        mTips.setText(TextUtils.join("\n", tips));
    }

    public void setFontColor(int color) {
        mTips.setTextColor(color);
        mPercent.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        // GONE rather than INVISIBLE, so the hidden views also give up their space in the layout.
        int visibility = show ? View.VISIBLE : View.GONE;
        mTips.setVisibility(visibility);
        mPercent.setVisibility(visibility);
    }

    public void dismissSplash() {
        dismiss();
    }
}
