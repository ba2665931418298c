/*
 * Keeps one loading dialog for the current activity. show builds it on demand and rebuilds it when
 * the activity has changed. dismissDialog hides it so it can be reused, and closeDialog also drops
 * it so the next show starts fresh.
 */
package com.velbelix.clerk.image;

import com.velbelix.clerk.base.AppContext;
import com.velbelix.clerk.view.LoadingDialog;

public class LoadingDialogManager extends AppContext {

    private static LoadingDialogManager instance = null;
    private LoadingDialog loadingDialog;

    public static LoadingDialogManager getInstance() {
        if (instance == null)
            instance = new LoadingDialogManager();
        return instance;
    }
	
	/**
	 * 关闭当前DIALOG
	 */
    public void closeDialog()
    {
    	dismissDialog();
    	loadingDialog = null;
    }

    public void show() {
        showWithStyle(-1);
    }

	//显示
    public void showWithStyle(int style)
    {
        if (getActivity() != null)	//如果当前Activity不为空
        {
            // A dialog created for an earlier activity is cancelled and discarded, so the dialog
            // shown always belongs to the current activity.
            if (loadingDialog != null && loadingDialog.getContext() != getActivity())
            {
				loadingDialog.cancel();
                loadingDialog = null;
            }

            if (loadingDialog == null)
            {
				// show() passes -1, which takes the styled constructor; only style 0 uses the
				// plain one.
				if (style != 0) {
					loadingDialog = new LoadingDialog(getActivity(), style);
				} else {
					loadingDialog = new LoadingDialog(getActivity());
				}
            }
            
            if (getActivity() != null && !getActivity().isFinishing()) //防止拿不到Activity
        	{
            
			    loadingDialog.show();					//显示
        	}
        }
    }

    //关闭DIALOG
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
