package app.co.ezclean;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SSProgressBar {
    public static SSProgressBar objSSProgressBar;
    public Dialog mDialog;
    public static Context mContext;
    public SSProgressBar(Context m_Context) {
        mContext=m_Context;
    }

    public static SSProgressBar getInstance() {
        if (objSSProgressBar == null) {
            objSSProgressBar = new SSProgressBar(mContext);
        }
        return objSSProgressBar;
    }

    public void showProgress(@Nullable Context m_Context) {
        hideProgress();
        if (m_Context==null){
            mDialog = new Dialog(mContext);
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }else {
            mDialog = new Dialog(m_Context);
        }
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.view_progress);
        mDialog.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.show();
    }

    public void hideProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
