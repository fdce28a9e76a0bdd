/*
 * Shows a cyclic wheel of car brands with confirm and cancel buttons and a title, and keeps
 * selectedValue matched to the wheel. onCreate has to run first, because it binds wheelView and
 * titleView, which updateSelectedValue and applyTitle use. After that, CarBrandWheelListener
 * refreshes the value on every selection, so the caller's confirm listener can read
 * getSelectedValue.
 */
package com.example.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.R;
import com.example.util.ItemSelectionListener;
import com.example.util.WheelView;

/**
 * Dialog for selecting car brand
 */
public class CarBrandPickerDialog extends Dialog {
    /**
     * The wheel position indexes this array directly and CarBrandAdapter shows the same entries,
     * so the order here is the order on screen.
     */
    String[] carBrands = {"别克凯越", "大众桑塔纳", "夏利", "奇瑞",
            "富康", "皮卡", "东方雪铁龙", "其它"};

    WheelView wheelView = null;
    View decorView = null;
    private Context context;
    private String title;
    private Button leftButton, rightButton;
    private TextView titleView;
    private View.OnClickListener leftClickListener, rightClickListener;
    /**
     * Created with the dialog, but it only starts receiving events once onCreate registers it with
     * the wheel.
     */
    private ItemSelectionListener wheelListener = new CarBrandWheelListener(this);

    private String selectedValue;


    public CarBrandPickerDialog(Context context, int theme,
                                View.OnClickListener leftClickListener,
                                View.OnClickListener rightClickListener, String title) {
        super(context, theme);
        this.context = context;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
        this.title = title;
    }

    /**
     * Reads the wheel's current position, so the value always matches the visible entry. Calling
     * it before onCreate fails because wheelView is still null.
     */
    final void updateSelectedValue() {
        int currentItem = wheelView.getSelectedItemPosition();
        setSelectedValue(carBrands[currentItem]);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * Callers may preset the value, but any later wheel selection overwrites it.
     */
    public void setSelectedValue(String brand) {
        this.selectedValue = brand;
    }

    /**
     * titleView is set only in onCreate, so this works only after the dialog has been created.
     */
    public void applyTitle() {
        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_common_array_list);
        leftButton = (Button) this.findViewById(R.id.button_ensure);
        rightButton = (Button) this.findViewById(R.id.button_cancel);
        // The confirm button gets the caller's listener as given, with no dismiss fallback unlike
        // the cancel button.
        leftButton.setOnClickListener(this.leftClickListener);

        wheelView = (WheelView) this.findViewById(R.id.wheel_view);
        wheelView.setScrollCycle(true);
        wheelView.setAdapter(new CarBrandAdapter(this));
        wheelView.setOnItemSelectedListener(wheelListener);
        // The initial read after setAdapter gives selectedValue an entry even if the user confirms
        // without scrolling.
        this.updateSelectedValue();

        decorView = getWindow().getDecorView();

        // Without a caller listener, cancel only dismisses; the value stays readable afterwards.
        if (this.rightClickListener != null) {
            rightButton.setOnClickListener(this.rightClickListener);
        } else {
            rightButton.setOnClickListener(new CarBrandDismissListener(this));
        }

        titleView = (TextView) this.findViewById(R.id.dialog_title);
        this.applyTitle();
    }
}
