/*
 * Wraps a Dialog that shows a loading message. builder() must run first, because setCancelable,
 * setDialogText and show use the dialog and text view it creates, while closeDialog and isShowing
 * check for a missing dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galnovio.queenmall.R;

public class LoadingDialog {
    private Dialog mDialog;

    // 默认提示文字
    private String dialogText = "加载中，请稍后...";
    private TextView tvDialogContent;

    private Context myContext;

    public LoadingDialog(Context context) {
        myContext = context;
    }

    public LoadingDialog builder() {
        mDialog = new Dialog(myContext, R.style.Xwz_Dialog_Loading);

        mDialog.setContentView(R.layout.xwz_dialog_loading);
        tvDialogContent = mDialog.findViewById(R.id.loaderdialog_text);
        tvDialogContent.setText(dialogText);

        // By default both the back key and an outside touch cancel; setCancelable changes both at
        // once.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        return this;
    }
    public LoadingDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }
    public LoadingDialog setDialogText(String text) {
        // Null or empty text falls back to the default wording. dialogText itself is read only by
        // builder.
        if (!TextUtils.isEmpty(text)) {
            tvDialogContent.setText(text);
        } else {
            tvDialogContent.setText("加载中，请稍后...");
        }

        return this;
    }
    public void show() {
        mDialog.show();
    }
    public void closeDialog() {
        if(null!= mDialog && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    public boolean isShowing(){
        return (null!= mDialog) && mDialog.isShowing();
    }
}
