/*
 * Builds and shows the app's modal dialogs from static entry points, using the activity from
 * getActivity() and custom layouts placed into each dialog's window. The public show* methods are
 * thin wrappers that fill in defaults and forward to a builder. Every builder except
 * showDateSelectDialog first checks that the activity is not finishing, and otherwise logs and
 * returns. The builders share four static dialog slots (alertDialog, messageDialog, confirmDialog
 * and payDialog); most of them dismiss whatever is showing in their slot before replacing it, so
 * dialogs that share a slot replace each other. Button clicks go to nested listener classes that
 * receive the caller's callback. The edit dialog and the number/cost dialog keep their EditText
 * fields in static fields so the decimal filters can rewrite the text as the user types.
 */
package com.velbelix.clerk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.DialogProductAdapter;
import com.velbelix.clerk.base.AppContext;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.StringUtils;

import java.util.List;

/**
 * Extends AppContext, from which the static getActivity() and getResources2() used below are
 * inherited; almost every member is static, so the dialogs are not tied to a DialogHelper
 * instance.
 */
public class DialogHelper extends AppContext {
    /**
     * Slot for AlertDialog-based dialogs. The confirm, update, spanned-confirm and product-list
     * builders write here, and all of them except the product list dismiss a showing occupant
     * first.
     */
    static AlertDialog alertDialog;
    /**
     * Instance-level callback exposed through getListener and setListener; none of the static
     * builders read it.
     */
    private InputCallback listener;
    /**
     * Slot shared by the single-button message dialogs, the two-button dialogs and the checkbox
     * dialog, so opening any of these dismisses another one that is showing; dismissMessageDialog
     * closes whatever is in it.
     */
    static Dialog messageDialog;
    /**
     * Slot for input-style dialogs. showInputDialog dismisses a showing dialog first, while the
     * edit, simple confirm, simple cancel and number/cost builders overwrite the reference without
     * dismissing.
     */
    static Dialog confirmDialog;
    /**
     * Slot used only by buildPayDialog, which dismisses a showing pay dialog before building a new
     * one.
     */
    static Dialog payDialog;
    static String cachedText;
    /**
     * Edit field of the edit dialog, set by buildEditDialog; filterDecimalInput writes to it, so
     * that filter relies on buildEditDialog having run first.
     */
    static EditText dialogEditText;
    /**
     * Number field of the number/cost dialog, set by buildNumberCostDialog and rewritten by
     * filterDecimalNumberInput.
     */
    static EditText numberEditText;
    /**
     * Cost field of the number/cost dialog, set by buildNumberCostDialog and rewritten by
     * filterDecimalCostInput.
     */
    static EditText costEditText;
    private ActionCallback cancelCallback;
    private ProductCallback itemCallback;

    public InputCallback getListener() {
        return this.listener;
    }

    public void setListener(InputCallback inputCallback) {
        this.listener = inputCallback;
    }

    /**
     * Receives the delayed message queued by showAutoDismissMessage. Being static, it is created
     * once during class initialization and is bound to the looper of the thread that initializes
     * the class.
     */
    private static Handler dismissHandler = new DismissHandler();

    /**
     * Shows a confirm dialog with a visible cancel button and plain-text content; the empty label
     * strings are passed on, and the full method's isNotEmpty checks decide whether the layout's
     * own labels stay.
     */
    public static void showDialog(String content, ActionCallback confirmCallback) {
        showConfirmDialogFull(content, confirmCallback, true, false, "", "");
    }

    /**
     * Arguments are reordered on the way through: msg becomes the heading text, msgConent the
     * release notes, and title lands in the yesText parameter, while the confirm label parameter
     * noText is passed as empty.
     */
    public static void showUpdateDialog(String msg, String msgConent, String versionCode, String title, ActionCallback confirmCallback) {
        showUpdateDialogFull(msg, msgConent, versionCode, title, confirmCallback, true, false, "", "");
    }

    /**
     * Same as showDialog, but with caller-supplied cancel and confirm labels.
     */
    public static void showConfirmDialog(String content, ActionCallback confirmCallback, String cancel, String confirm) {
        showConfirmDialogFull(content, confirmCallback, true, false, cancel, confirm);
    }

    /**
     * Routes to showTwoButtonDialog with outside-touch cancelling turned off, so touches outside
     * do not close it and each button runs its own callback.
     */
    public static void showPromptDialog(String content, String cancel, String confirm, ActionCallback cancelCallback, ActionCallback confirmCallback) {
        showTwoButtonDialog(content, false, cancel, confirm, cancelCallback, confirmCallback);
    }

    /**
     * Thin wrapper; the resulting dialog lives in the messageDialog slot.
     */
    public static void showSpannedTwoButtonDialog(SpannableStringBuilder content, boolean cancelable, String cancel, String confirm, ActionCallback cancelCallback, ActionCallback confirmCallback) {
        buildSpannedTwoButtonDialog(content, cancelable, cancel, confirm, cancelCallback, confirmCallback);
    }

    /**
     * Message without a callback; dismiss=true queues the delayed handler message two seconds
     * after the dialog is shown.
     */
    public static void showMessage(String title, String content, String confirm, boolean dismiss) {
        showAutoDismissMessage(title, content, confirm, null, dismiss);
    }

    /**
     * Same as showMessage, but the confirm button's listener also receives confirmCallback.
     */
    public static void showMessageWithCallback(String title, String content, String confirm, boolean dismiss, ActionCallback confirmCallback) {
        showAutoDismissMessage(title, content, confirm, confirmCallback, dismiss);
    }

    /**
     * Plain-text title and message; cancelable decides whether a touch outside the dialog closes
     * it.
     */
    public static void showMessageDialog(String title, String msg, boolean cancelable, String confirm) {
        buildMessageDialog(title, msg, false, false, cancelable, confirm, null);
    }

    public static void showMessageDialogWithCallback(String title, String msg, boolean cancelable, String confirm, ActionCallback confirmCallback) {
        buildMessageDialog(title, msg, false, false, cancelable, confirm, confirmCallback);
    }

    /**
     * Always lets a touch outside close the dialog, and passes the callback to the confirm button.
     */
    public static void showMessageButton(String title, String msg, String confirm, ActionCallback confirmCallback) {
        buildMessageDialog(title, msg, false, false, true, confirm, confirmCallback);
    }

    public static void showSpannedMessage(String msg, SpannableStringBuilder content, String confirm, boolean cancelable, ActionCallback confirmCallback) {
        showSpannedMessageDialog(msg, content, cancelable, confirm, confirmCallback);
    }

    /**
     * Exposes the HTML flags. When a flag is set, that text is parsed with Html.fromHtml, so
     * markup such as <b> is rendered instead of shown literally.
     */
    public static void showMessageDialogFull(String title, String msg, boolean htmlTitle, boolean htmlMsg, boolean cancelable, String confirm, ActionCallback confirmCallback) {
        buildMessageDialog(title, msg, htmlTitle, htmlMsg, cancelable, confirm, confirmCallback);
    }

    /**
     * The third argument, named cancel, becomes the confirm button label in showInputDialog, and
     * the title is treated as plain text.
     */
    public static void showInputDialogSimple(String title, InputCallback confirmCallback, String cancel) {
        showInputDialog(title, false, confirmCallback, cancel);
    }

    public static void showEditDialog(InputCallback confirmCallback) {
        buildEditDialog(confirmCallback);
    }

    public static void showSimpleConfirmDialog(InputCallback confirmCallback) {
        buildSimpleConfirmDialog(confirmCallback);
    }

    public static void showSimpleCancelDialog(InputCallback confirmCallback) {
        buildSimpleCancelDialog(confirmCallback);
    }

    public static void showNumberCostDialog(StringPairCallback confirmCallback) {
        buildNumberCostDialog(confirmCallback);
    }

    public static void showProductListDialog(List<ProductDtlBean> productDtlBeanList, ProductCallback confirmCallback) {
        buildProductListDialog(productDtlBeanList, confirmCallback);
    }

    public static void showPayDialog(String amountShouldPay, String amountOfPaidin, InputCallback confirmCallback) {
        buildPayDialog(amountShouldPay, amountOfPaidin, confirmCallback);
    }

    /**
     * Shows a fixed login prompt whose confirm action is a new ClearCacheAction instance.
     */
    public static void showLoginPrompt() {
        showDialog("你的操作需要登录,是否马上进行登录?", new ClearCacheAction());
    }

    /**
     * Builds a dialog_style_1 AlertDialog in the alertDialog slot. The confirm button gets an
     * AlertConfirmClickListener wrapping the callback, the cancel button is shown and wired only
     * when hasCancel is true, and isHtml decides whether the content is parsed as HTML.
     */
    public static void showConfirmDialogFull(String content, ActionCallback confirmCallback, boolean hasCancel, boolean isHtml, String cancelText, String yesText) {
        // Proceeds unless getActivity() returns an activity that is already finishing; in that
        // case the else branch only logs and returns.
        if (getActivity() == null || !getActivity().isFinishing()) {
            // Dismisses a dialog still showing in the shared slot before the reference is
            // overwritten, so the old dialog is not left on screen with no reference to it.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown; replacing the window content afterwards keeps the custom layout instead
            // of having it overwritten.
            alertDialog.show();
            alertDialog.getWindow().setContentView(R.layout.dialog_style_1);
            alertDialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new AlertConfirmClickListener(confirmCallback));
            // A label is replaced only when StringUtils.isNotEmpty accepts the text; otherwise the
            // label defined in the layout stays.
            if (StringUtils.isNotEmpty(yesText)) {
                ((Button) alertDialog.getWindow().findViewById(R.id.btn_confirm)).setText(yesText);
            }
            if (StringUtils.isNotEmpty(cancelText)) {
                ((Button) alertDialog.getWindow().findViewById(R.id.btn_cancel)).setText(cancelText);
            }
            // Without hasCancel, the cancel button keeps whatever visibility the layout gives it
            // and gets no listener here.
            if (hasCancel) {
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new DismissAlertListener());
            }
            TextView msg = (TextView) alertDialog.getWindow().findViewById(R.id.content);
            if (isHtml) {
                msg.setText(Html.fromHtml(content));
            } else {
                msg.setText(content);
            }
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Variant of the confirm dialog on dialog_style_8 that also fills the release-notes and
     * version views; content is used directly by replace, so it must be non-null.
     */
    public static void showUpdateDialogFull(String title, String content, String versionCode, String yesText, ActionCallback confirmCallback, boolean hasCancel, boolean isHtml, String cancelText, String noText) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.show();
            alertDialog.getWindow().setContentView(R.layout.dialog_style_8);
            alertDialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new UpdateConfirmClickListener(confirmCallback));
            // The confirm label is taken from noText, not from yesText.
            if (StringUtils.isNotEmpty(noText)) {
                ((Button) alertDialog.getWindow().findViewById(R.id.btn_confirm)).setText(noText);
            }
            if (StringUtils.isNotEmpty(cancelText)) {
                ((Button) alertDialog.getWindow().findViewById(R.id.btn_cancel)).setText(cancelText);
            }
            if (hasCancel) {
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new DismissAlertClickListener());
            }
            TextView msg = (TextView) alertDialog.getWindow().findViewById(R.id.content);
            // These two views are looked up through the dialog's findViewById rather than the
            // window; for a Dialog, both search the same content view.
            TextView tv_updata_content = (TextView) alertDialog.findViewById(R.id.tv_updata_content);
            TextView tv_updata_versionCode = (TextView) alertDialog.findViewById(R.id.tv_updata_versioncode);
            // Turns each literal backslash-n pair into a real line break; for example, text
            // holding "fix", a backslash, "n" and "bug" is shown as the two lines "fix" and "bug".
            tv_updata_content.setText(content.replace("\\n", "\n"));
            // The version view shows a fixed prefix followed by versionCode.
            tv_updata_versionCode.setText("最新版本:" + versionCode);
            if (isHtml) {
                msg.setText(Html.fromHtml(title));
            } else {
                msg.setText(title);
            }
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * isHightlightYes does two jobs. With a non-empty yesText it picks the confirm colors (white
     * on font_color_1 when true, font_color_3 on white when false), and it also decides whether
     * the cancel button is shown at all.
     */
    public static void showSpannedConfirmDialog(SpannableStringBuilder content, ActionCallback confirmCallback, boolean isHightlightYes, String cancelText, String yesText) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.show();
            alertDialog.getWindow().setContentView(R.layout.dialog_style_1);
            alertDialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new SpannedConfirmClickListener(confirmCallback));
            if (StringUtils.isNotEmpty(yesText)) {
                Button btnConfirm = (Button) alertDialog.getWindow().findViewById(R.id.btn_confirm);
                btnConfirm.setText(yesText);
                if (isHightlightYes) {
                    btnConfirm.setTextColor(getResources2().getColor(R.color.white));
                    btnConfirm.setBackgroundColor(getResources2().getColor(R.color.font_color_1));
                } else {
                    btnConfirm.setTextColor(getResources2().getColor(R.color.font_color_3));
                    btnConfirm.setBackgroundColor(getResources2().getColor(R.color.white));
                }
            }
            if (StringUtils.isNotEmpty(cancelText)) {
                ((Button) alertDialog.getWindow().findViewById(R.id.btn_cancel)).setText(cancelText);
            }
            if (isHightlightYes) {
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new DismissSpannedAlertClickListener());
            } else {
                // With no highlight there is no cancel button, so a touch outside is enabled as
                // the way to close the dialog without confirming.
                alertDialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                alertDialog.setCanceledOnTouchOutside(true);
            }
            TextView msg = (TextView) alertDialog.getWindow().findViewById(R.id.content);
            // The SpannableStringBuilder is set as it is, so its styling spans are kept.
            msg.setText(content);
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Builds a single-button dialog_style_2 dialog in messageDialog. A non-empty title is shown,
     * as HTML when htmlTitle is set; an empty title hides the title view and centers the content.
     */
    public static void buildMessageDialog(String title, String content, boolean htmlTitle, boolean htmlMsg, boolean cancelable, String confirm, ActionCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            // A plain Dialog with the Translucent_NoTitle style, not an AlertDialog, so no
            // built-in layout competes with the content view set below.
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_2);
            messageDialog.getWindow().findViewById(R.id.message_btn).setOnClickListener(new MessageDialogConfirmClickListener(confirmCallback));
            TextView btnConfirm = (TextView) messageDialog.getWindow().findViewById(R.id.message_btn);
            TextView msgTitle = (TextView) messageDialog.getWindow().findViewById(R.id.message_title);
            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.message_content);
            btnConfirm.setText(confirm);
            messageDialog.setCanceledOnTouchOutside(cancelable);
            // title is compared with equals, so it must be non-null. With title "" and content
            // "Saved", only the centered message is visible.
            if (!title.equals("")) {
                msgTitle.setVisibility(View.VISIBLE);
                if (htmlTitle) {
                    msgTitle.setText(Html.fromHtml(title));
                } else {
                    msgTitle.setText(title);
                }
            } else {
                msgTitle.setVisibility(View.GONE);
                msgContent.setGravity(Gravity.CENTER);
            }
            if (htmlMsg) {
                msgContent.setText(Html.fromHtml(content));
            } else {
                msgContent.setText(content);
            }
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Like buildMessageDialog, but always plain text and never closed by a touch outside. When
     * dismiss is true, it queues message what=1 on dismissHandler.
     */
    public static void showAutoDismissMessage(String title, String content, String confirm, ActionCallback confirmCallback, boolean dismiss) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_2);
            messageDialog.getWindow().findViewById(R.id.message_btn).setOnClickListener(new AutoDismissMessageConfirmClickListener(confirmCallback));
            TextView btnConfirm = (TextView) messageDialog.getWindow().findViewById(R.id.message_btn);
            TextView msgTitle = (TextView) messageDialog.getWindow().findViewById(R.id.message_title);
            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.message_content);
            btnConfirm.setText(confirm);
            if (!title.equals("")) {
                msgTitle.setVisibility(View.VISIBLE);
                msgTitle.setText(title);
            } else {
                msgTitle.setVisibility(View.GONE);
                msgContent.setGravity(Gravity.CENTER);
            }
            msgContent.setText(content);
            if (dismiss) {
                // The delay is in milliseconds, so the message reaches dismissHandler about two
                // seconds after the dialog is shown.
                dismissHandler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Same layout and slot as buildMessageDialog, but the content is a SpannableStringBuilder so
     * its spans are kept; the button uses DismissOnClickListener with the callback.
     */
    public static void showSpannedMessageDialog(String title, SpannableStringBuilder content, boolean cancelable, String confirm, ActionCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_2);
            messageDialog.getWindow().findViewById(R.id.message_btn).setOnClickListener(new DismissOnClickListener(confirmCallback));
            TextView btnConfirm = (TextView) messageDialog.getWindow().findViewById(R.id.message_btn);
            TextView msgTitle = (TextView) messageDialog.getWindow().findViewById(R.id.message_title);
            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.message_content);
            btnConfirm.setText(confirm);
            messageDialog.setCanceledOnTouchOutside(cancelable);
            if (!title.equals("")) {
                msgTitle.setVisibility(View.VISIBLE);
                msgTitle.setText(title);
            } else {
                msgTitle.setVisibility(View.GONE);
                msgContent.setGravity(Gravity.CENTER);
            }
            msgContent.setText(content);
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Reuses dialog_style_2 as an input prompt: the message view is hidden, the layout's
     * edit_dialog field is shown, and the confirm listener is handed both the callback and that
     * EditText.
     */
    public static void showInputDialog(String title, boolean htmlTitle, InputCallback confirmCallback, String confirm) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            confirmDialog.show();
            confirmDialog.getWindow().setContentView(R.layout.dialog_style_2);
            EditText editText = (EditText) confirmDialog.getWindow().findViewById(R.id.edit_dialog);
            // TYPE_CLASS_PHONE brings up a phone-style keypad for this field.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            TextView btnConfirm = (TextView) confirmDialog.getWindow().findViewById(R.id.message_btn);
            btnConfirm.setOnClickListener(new InputConfirmListener(confirmCallback, editText));
            if (StringUtils.isNotEmpty(confirm)) {
                btnConfirm.setText(confirm);
            }
            TextView msgTitle = (TextView) confirmDialog.getWindow().findViewById(R.id.message_title);
            TextView msgContent = (TextView) confirmDialog.getWindow().findViewById(R.id.message_content);
            msgContent.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            if (htmlTitle) {
                msgTitle.setText(Html.fromHtml(title));
            } else {
                msgTitle.setText(title);
            }
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Lists the beans in an AlertDialog through DialogProductAdapter; the item click listener
     * receives the callback and the same list reference that was passed to the adapter.
     */
    private static void buildProductListDialog(List<ProductDtlBean> productDtlBeanList, ProductCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            // Unlike the other AlertDialog builders, this one replaces alertDialog without
            // dismissing a showing dialog first.
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.show();
            alertDialog.getWindow().setContentView(R.layout.dialog_list);
            ListView productListView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_dialog);
            productListView.setAdapter(new DialogProductAdapter(getActivity(), productDtlBeanList));
            productListView.setFocusable(true);
            productListView.setOnItemClickListener(new DialogProductItemClickListener(confirmCallback, productDtlBeanList));
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Builds dialog_style_3 with an edit field, a confirm button and a cancel button; the field is
     * kept in dialogEditText and gets a DecimalInputWatcher.
     */
    private static void buildEditDialog(InputCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            confirmDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            // The show listener is registered before show() so it is already in place when this
            // dialog first appears.
            confirmDialog.setOnShowListener(new ShowKeyboardListener());
            confirmDialog.show();
            confirmDialog.getWindow().setContentView(R.layout.dialog_style_3);
            // Stored statically so filterDecimalInput can rewrite the text; each later
            // buildEditDialog call replaces the reference.
            dialogEditText = (EditText) confirmDialog.getWindow().findViewById(R.id.edit_dialog);
            dialogEditText.addTextChangedListener(new DecimalInputWatcher());
            TextView btnConfirm = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_confirm);
            TextView btnCancel = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(new InputSaveListener(confirmCallback));
            btnCancel.setOnClickListener(new DismissDialogListener());
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Builds dialog_style_5 with confirm wired to ClearInputListener and cancel to
     * DismissClickListener; no text is set here, so the layout supplies all visible content.
     */
    private static void buildSimpleConfirmDialog(InputCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            confirmDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            confirmDialog.show();
            confirmDialog.getWindow().setContentView(R.layout.dialog_style_5);
            TextView btnConfirm = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_confirm);
            TextView btnCancel = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(new ClearInputListener(confirmCallback));
            btnCancel.setOnClickListener(new DismissClickListener());
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Builds dialog_style_6 with confirm wired to InputCallbackClickListener and cancel to
     * CloseClickListener; no text is set here, so all visible content comes from the layout.
     */
    private static void buildSimpleCancelDialog(InputCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            confirmDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            confirmDialog.show();
            confirmDialog.getWindow().setContentView(R.layout.dialog_style_6);
            TextView btnConfirm = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_confirm);
            TextView btnCancel = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(new InputCallbackClickListener(confirmCallback));
            btnCancel.setOnClickListener(new CloseClickListener());
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    // Keeps at most two decimals, turns "." into "0." and trims superfluous leading zeros.
    static void filterDecimalInput(CharSequence charSequence, int start, int end, int before) {
        // Nothing happens unless the text contains a '.', so whole-number input such as "007" is
        // left untouched.
        Double itemQuantity;
        if (charSequence.toString().contains(".")) {
            int DECIMAL_DIGITS = 2;
            // Counts the characters after the first '.'. For "12.345" the dot is at index 2 and 6
            // - 1 - 2 = 3 exceeds 2, so the text is cut to the dot index + 3 characters, "12.34".
            if ((charSequence.length() - 1) - charSequence.toString().indexOf(".") > DECIMAL_DIGITS) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                // setText notifies every TextWatcher on the field and moves the caret;
                // setSelection then puts the caret back at the end of the shortened text.
                dialogEditText.setText(charSequence);
                dialogEditText.setSelection(charSequence.length());
            }
            // Only a text that is exactly "." after trimming becomes "0.", with the caret placed
            // after the dot at position 2; ".5" is left as it is.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                dialogEditText.setText(charSequence);
                dialogEditText.setSelection(2);
            }
            // The leading-zero cleanup applies only to text of two or more characters that starts
            // with '0'.
            if (charSequence.toString().startsWith("0") && charSequence.toString().length() > 1) {
                String text = charSequence.toString();
                itemQuantity = Double.parseDouble(text);
                // A positive value whose second character is not '.' has redundant leading zeros.
                // For "007.5" the loop stops at index 2, the first character that is not '0', and
                // the field becomes "7.5".
                if (itemQuantity > 0 && !text.substring(1, 2).equals(".")) {
                    for (int i = 0; i < text.length(); i++) {
                        if (!text.substring(i, i + 1).equals("0")) {
                            dialogEditText.setText(charSequence.toString().substring(i));
                            dialogEditText.setSelection(charSequence.toString().substring(i).length());
                            return;
                        }
                    }
                    return;
                }
                // Reached when the value is zero or the text starts with "0.". A zero value such
                // as "00.0" is cut to "0", while "0.5" or "0.00" is kept because its second
                // character is '.'.
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    dialogEditText.setText(charSequence.subSequence(0, 1));
                    dialogEditText.setSelection(1);
                }
            }
        }
    }

    /**
     * Builds dialog_style_4 with a number field and a cost field. Unlike the other builders, it
     * sets the content view before show(), which works on a plain Dialog because no built-in
     * layout replaces it.
     */
    private static void buildNumberCostDialog(StringPairCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            confirmDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            confirmDialog.getWindow().setContentView(R.layout.dialog_style_4);
            confirmDialog.setOnShowListener(new ShowSoftInputListener());
            confirmDialog.show();
            // Both fields are cast to InputMedthEditText, so the layout must declare that class
            // for edit_dialog_num and edit_dialog_cost; the references are kept statically for the
            // two filters.
            numberEditText = (InputMedthEditText) confirmDialog.getWindow().findViewById(R.id.edit_dialog_num);
            costEditText = (InputMedthEditText) confirmDialog.getWindow().findViewById(R.id.edit_dialog_cost);
            // Each field gets its own watcher class, matching the separate number and cost
            // filters, which write to different static fields.
            numberEditText.addTextChangedListener(new NumDecimalWatcher());
            costEditText.addTextChangedListener(new CostDecimalWatcher());
            TextView btnConfirm = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_confirm);
            TextView btnCancel = (TextView) confirmDialog.getWindow().findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(new InputConfirmClickListener(confirmCallback));
            btnCancel.setOnClickListener(new DismissButtonListener());
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    // Same filtering as filterDecimalInput, applied to the number field.
    static void filterDecimalNumberInput(CharSequence charSequence, int start, int end, int before) {
        // Follows the same rules as filterDecimalInput but writes to numberEditText, so it must
        // only run after buildNumberCostDialog has set that field.
        Double itemQuantity;
        if (charSequence.toString().contains(".")) {
            int DECIMAL_DIGITS = 2;
            // For "0.999" the dot is at 1 and 5 - 1 - 1 = 3, so the text becomes "0.99". The later
            // zero check leaves it, since its second character is '.'.
            if ((charSequence.length() - 1) - charSequence.toString().indexOf(".") > DECIMAL_DIGITS) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                numberEditText.setText(charSequence);
                numberEditText.setSelection(charSequence.length());
            }
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                numberEditText.setText(charSequence);
                numberEditText.setSelection(2);
            }
            if (charSequence.toString().startsWith("0") && charSequence.toString().length() > 1) {
                String text = charSequence.toString();
                itemQuantity = Double.parseDouble(text);
                if (itemQuantity > 0 && !text.substring(1, 2).equals(".")) {
                    for (int i = 0; i < text.length(); i++) {
                        if (!text.substring(i, i + 1).equals("0")) {
                            numberEditText.setText(charSequence.toString().substring(i));
                            numberEditText.setSelection(charSequence.toString().substring(i).length());
                            return;
                        }
                    }
                    return;
                }
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    numberEditText.setText(charSequence.subSequence(0, 1));
                    numberEditText.setSelection(1);
                }
            }
        }
    }

    // Same filtering as filterDecimalInput, applied to the cost field.
    static void filterDecimalCostInput(CharSequence charSequence, int start, int end, int before) {
        // Follows the same rules as filterDecimalInput but writes to costEditText, which
        // buildNumberCostDialog must have set first.
        Double itemQuantity;
        if (charSequence.toString().contains(".")) {
            int DECIMAL_DIGITS = 2;
            if ((charSequence.length() - 1) - charSequence.toString().indexOf(".") > DECIMAL_DIGITS) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                costEditText.setText(charSequence);
                costEditText.setSelection(charSequence.length());
            }
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                costEditText.setText(charSequence);
                costEditText.setSelection(2);
            }
            // For a cost of "05.5" the parsed value 5.5 is positive and the second character is
            // '5', so the loop stops at index 1 and the field becomes "5.5".
            if (charSequence.toString().startsWith("0") && charSequence.toString().length() > 1) {
                String text = charSequence.toString();
                itemQuantity = Double.parseDouble(text);
                if (itemQuantity > 0 && !text.substring(1, 2).equals(".")) {
                    for (int i = 0; i < text.length(); i++) {
                        if (!text.substring(i, i + 1).equals("0")) {
                            costEditText.setText(charSequence.toString().substring(i));
                            costEditText.setSelection(charSequence.toString().substring(i).length());
                            return;
                        }
                    }
                    return;
                }
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    costEditText.setText(charSequence.subSequence(0, 1));
                    costEditText.setSelection(1);
                }
            }
        }
    }

    /**
     * Closes only the messageDialog slot, which holds the message, two-button and checkbox
     * dialogs; other slots are unaffected, and nothing happens when the slot is empty or its
     * dialog is hidden.
     */
    public static void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    /**
     * Parameterless callback used for confirm and cancel buttons.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Callback that receives a single string from input-style dialogs.
     */
    public interface InputCallback {
        void onConfirm(String paramString);
    }

    /**
     * Callback passed to DateSelectHelper.select by showDateSelectDialog.
     */
    public interface DateSelectCallback {
        void onDateSelected(String date);
    }

    /**
     * Uses dialog_style_1 but in messageDialog rather than alertDialog, so it replaces message
     * dialogs instead of confirm dialogs. Both labels are set as given, and each button gets its
     * own callback wrapper.
     */
    public static void showTwoButtonDialog(String content, boolean cancelable, String cancel, String confirm, ActionCallback cancelCallback, ActionCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_1);
            Button btnConfirm = (Button) messageDialog.getWindow().findViewById(R.id.btn_confirm);
            Button btnCancle = (Button) messageDialog.getWindow().findViewById(R.id.btn_cancel);
            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.content);
            btnConfirm.setText(confirm);
            btnConfirm.setOnClickListener(new TwoButtonConfirmClickListener(confirmCallback));
            btnCancle.setText(cancel);
            btnCancle.setOnClickListener(new TwoButtonCancelClickListener(cancelCallback));
            messageDialog.setCanceledOnTouchOutside(cancelable);
            msgContent.setText(content);
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Same structure as showTwoButtonDialog, but the content is a SpannableStringBuilder whose
     * spans are kept, and the buttons use the spanned listener classes.
     */
    public static void buildSpannedTwoButtonDialog(SpannableStringBuilder content, boolean cancelable, String cancel, String confirm, ActionCallback cancelCallback, ActionCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_1);
            Button btnConfirm = (Button) messageDialog.getWindow().findViewById(R.id.btn_confirm);
            Button btnCancle = (Button) messageDialog.getWindow().findViewById(R.id.btn_cancel);
            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.content);
            btnConfirm.setText(confirm);
            btnConfirm.setOnClickListener(new SpannedTwoButtonConfirmClickListener(confirmCallback));
            btnCancle.setText(cancel);
            btnCancle.setOnClickListener(new SpannedTwoButtonCancelClickListener(cancelCallback));
            messageDialog.setCanceledOnTouchOutside(cancelable);
            msgContent.setText(content);
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Callback that is handed, together with the list, to the product list's item click listener.
     */
    public interface ProductCallback {
        void onItemClick(ProductDtlBean productDtlBean);
    }

    /**
     * Shows the amount due and the amount paid in dialog_pay; both buttons get the same callback
     * together with the cash field, each through a different listener class.
     */
    public static void buildPayDialog(String amountShouldPay, String amountOfPaidin, InputCallback confirmCallback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
            payDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            payDialog.show();
            payDialog.getWindow().setContentView(R.layout.dialog_pay);
            // Views are found through the Dialog, which searches the content view set just above,
            // so these lookups must come after setContentView.
            TextView tv_shuldpay = (TextView) payDialog.findViewById(R.id.tv_should_pay);
            TextView tv_need_pay = (TextView) payDialog.findViewById(R.id.tv_need_pay);
            EditText et_cases = (EditText) payDialog.findViewById(R.id.et_cash);
            Button btnCancel = (Button) payDialog.findViewById(R.id.btn_cancel);
            Button btn_confirm = (Button) payDialog.findViewById(R.id.btn_confirm);

            tv_shuldpay.setText(amountShouldPay);
            tv_need_pay.setText(amountOfPaidin);

            Log.e("showMessageDialog", "这里本单应付弹动画");

            btnCancel.setOnClickListener(new InputTextClickListener(confirmCallback, et_cases));
            btn_confirm.setOnClickListener(new InputTextLogClickListener(confirmCallback, et_cases));
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    /**
     * Two-string callback for the number/cost dialog, taking the number first and then the cost.
     */
    public interface StringPairCallback {
        public void onSubmit(String num, String cost);
    }

    /**
     * Callback that receives a checked state; showCheckboxDialog hands it to the confirm listener.
     */
    public interface BooleanCallback {
        public void onCheckResult(boolean isChecked);
    }

    /**
     * Builds dialog_style_7 in messageDialog with a checkbox whose label is supplied by the
     * caller. The confirm listener gets both the callback and the CheckBox, while cancel goes to
     * DismissLoadingListener, which does not receive the callback.
     */
    public static void showCheckboxDialog(String content, String checkboxText, boolean cancelable, String cancelText, String confirm,
                                          final BooleanCallback callback) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            messageDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
            messageDialog.show();
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.getWindow().setContentView(R.layout.dialog_style_7);

            Button btnConfirm = (Button) messageDialog.getWindow().findViewById(R.id.btn_confirm);
            Button btnCancel = (Button) messageDialog.getWindow().findViewById(R.id.btn_cancel);

            TextView msgContent = (TextView) messageDialog.getWindow().findViewById(R.id.content);
            CheckBox cbNoPromt = (CheckBox) messageDialog.getWindow().findViewById(R.id.cb_no_prompt);
            cbNoPromt.setText(checkboxText);

            btnConfirm.setText(confirm);
            btnConfirm.setOnClickListener(new CheckedCallbackClickListener(callback, cbNoPromt));
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new DismissLoadingListener());
            messageDialog.setCanceledOnTouchOutside(cancelable);
            msgContent.setText(content);
        } else {
            AppInfo.log("窗口已关闭");
            return;
        }
    }

    public static void showDateSelectDialog(Context context, String title, DateSelectCallback callback) {
        // Uses the caller's context and a local AlertDialog that shadows the static field, so this
        // dialog neither replaces nor is replaced by the shared slots, and no finishing check is
        // made.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        // show() precedes setContentView for the same reason as in the other AlertDialog builders;
        // the window fetched before showing is the one that receives the layout.
        alertDialog.show();
        window.setContentView(R.layout.date_select);
        // DateSelectHelper is built with the context and the dialog, and select then receives the
        // dialog again together with the title and the callback.
        DateSelectHelper dateSelectHelper = new DateSelectHelper(context, alertDialog);
        dateSelectHelper.select(alertDialog, title, callback);
    }
}
