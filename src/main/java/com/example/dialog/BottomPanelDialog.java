/*
 * A bottom-sheet dialog with three caller-supplied options and a cancel row. onCreate pins the
 * window to the bottom edge at full width, wires each option layout to its constructor listener
 * and makes cancel dismiss the dialog. Dismissing after an option tap is left to those listeners,
 * since nothing here does it.
 */
package com.example.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.R;

/**
 * Dialog for selecting item from the bottom
 */
public class BottomPanelDialog extends Dialog {
    private Context context;
    private LinearLayout option1Layout, option2Layout, option3Layout, cancelLayout;
    private View.OnClickListener option1Listener, option2Listener, option3Listener;

    private int selectedIndex = 0;

    public BottomPanelDialog(Context context, int theme,
                             View.OnClickListener option1Listener,
                             View.OnClickListener option2Listener,
                             View.OnClickListener option3Listener) {
        super(context, theme);
        this.context = context;
        this.option1Listener = option1Listener;
        this.option2Listener = option2Listener;
        this.option3Listener = option3Listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getWindowManager().getDefaultDisplay();
        this.setContentView(R.layout.item_dialog_bottom);

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        View parentView = (View) window.getDecorView();
        // setPadding works in pixels, so the 12-pixel side and bottom gaps do not scale with
        // screen density.
        parentView.setPadding(12, 0, 12, 12);

        // The window becomes full width with content height. The changes only take effect once
        // setAttributes writes them back.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        option3Layout = (LinearLayout) this.findViewById(R.id.bottom_option3);

        option1Layout = (LinearLayout) this.findViewById(R.id.bottom_option1);
        option2Layout = (LinearLayout) this.findViewById(R.id.bottom_option2);

        cancelLayout = (LinearLayout) this.findViewById(R.id.bottom_option_cancel);

        // Each option layout gets exactly the listener given to the constructor; only the cancel
        // row has a built-in action.
        option2Layout.setOnClickListener(option2Listener);
        option1Layout.setOnClickListener(option1Listener);
        option3Layout.setOnClickListener(option3Listener);
        cancelLayout.setOnClickListener(new PanelDismissListener(this));
    }

}
